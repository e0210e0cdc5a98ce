/*
 * Declares the typed view holder for the activity_spotify_controls layout: twenty public final
 * fields, one per view the layout gives an id, each set once by the protected constructor. Callers
 * get an instance either by inflating the layout through a static inflate overload or by wrapping
 * an already inflated view with bind, and every path ends in the ViewDataBinding base with this
 * layout's resource id. The non-deprecated overloads fill in DataBindingUtil's default component,
 * while the deprecated ones let the caller pass its own component object.
 */
package com.pelrorel.watch_app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelrorel.watch_app.R;

public abstract class ActivitySpotifyControlsBinding extends ViewDataBinding {
  @NonNull
  public final Button btnNext;

  @NonNull
  public final Button btnPlay;

  @NonNull
  public final Button btnPrevious;

  @NonNull
  public final Button connectSwitchToLocal;

  @NonNull
  public final Button getCollectionState;

  @NonNull
  public final Button getFitnessRecommendedItemsButton;

  @NonNull
  public final HorizontalScrollView horizontalScrollView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final Button playAlbumButton;

  @NonNull
  public final Button playArtistButton;

  @NonNull
  public final Button playPlaylistButton;

  @NonNull
  public final Button playPodcastButton;

  @NonNull
  public final Button playTrackButton;

  @NonNull
  public final Button removeUri;

  @NonNull
  public final Button saveUri;

  @NonNull
  public final Button subscribeToCapabilities;

  @NonNull
  public final TextView tvContext;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvToSpotify;

  @NonNull
  public final TextView tvUser;

  /**
   * The views arrive in alphabetical order of field name, not in layout order, so a subclass must
   * pass them in exactly this sequence; swapping two Buttons would still compile but wire the
   * wrong view to the field.
   */
  protected ActivitySpotifyControlsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnNext, Button btnPlay, Button btnPrevious, Button connectSwitchToLocal,
      Button getCollectionState, Button getFitnessRecommendedItemsButton,
      HorizontalScrollView horizontalScrollView, ImageView ivIcon, Button playAlbumButton,
      Button playArtistButton, Button playPlaylistButton, Button playPodcastButton,
      Button playTrackButton, Button removeUri, Button saveUri, Button subscribeToCapabilities,
      TextView tvContext, TextView tvName, TextView tvToSpotify, TextView tvUser) {
    // The base receives the root view and the local field count, the number of observable fields
    // it must track for this binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNext = btnNext;
    this.btnPlay = btnPlay;
    this.btnPrevious = btnPrevious;
    this.connectSwitchToLocal = connectSwitchToLocal;
    this.getCollectionState = getCollectionState;
    this.getFitnessRecommendedItemsButton = getFitnessRecommendedItemsButton;
    this.horizontalScrollView = horizontalScrollView;
    this.ivIcon = ivIcon;
    this.playAlbumButton = playAlbumButton;
    this.playArtistButton = playArtistButton;
    this.playPlaylistButton = playPlaylistButton;
    this.playPodcastButton = playPodcastButton;
    this.playTrackButton = playTrackButton;
    this.removeUri = removeUri;
    this.saveUri = saveUri;
    this.subscribeToCapabilities = subscribeToCapabilities;
    this.tvContext = tvContext;
    this.tvName = tvName;
    this.tvToSpotify = tvToSpotify;
    this.tvUser = tvUser;
  }

  /**
   * Convenience form that supplies DataBindingUtil's default component, so most callers never deal
   * with components.
   */
  @NonNull
  public static ActivitySpotifyControlsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySpotifyControlsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.activity_spotify_controls under root; root may be null, and attachToRoot
    // decides, as with LayoutInflater, whether the new view is added to it.
    return ViewDataBinding.<ActivitySpotifyControlsBinding>inflateInternal(inflater, R.layout.activity_spotify_controls, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySpotifyControlsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySpotifyControlsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null parent with attachToRoot false leaves the inflated view detached, so the
    // caller must add it (for example with setContentView) before it appears.
    return ViewDataBinding.<ActivitySpotifyControlsBinding>inflateInternal(inflater, R.layout.activity_spotify_controls, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from this layout instead of inflating a new one.
   */
  public static ActivitySpotifyControlsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySpotifyControlsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells the base which binding to build for the view; the cast assumes the view
    // really is the root of activity_spotify_controls.
    return (ActivitySpotifyControlsBinding)bind(component, view, R.layout.activity_spotify_controls);
  }
}
