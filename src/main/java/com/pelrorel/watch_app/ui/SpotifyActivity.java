package com.pelrorel.watch_app.ui;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import com.common.lib.R;
import com.pelrorel.watch_app.databinding.ActivitySpotifyControlsBinding;
import com.pelrorel.watch_app.music_control.AppMusicControl;

/**
 * Spotify controls: opens the Spotify app and drives its playback (previous, play/pause, next)
 * with media keys sent to it. The row of library actions (play a track, album, podcast ...)
 * needs Spotify's remote-control service, which the app does not ship, so it stays hidden.
 */
public class SpotifyActivity extends BaseActivity<ActivitySpotifyControlsBinding> {

    private static final String SPOTIFY_PACKAGE = "com.spotify.music";

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return com.pelrorel.watch_app.R.layout.activity_spotify_controls;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        dataBinding.horizontalScrollView.setVisibility(View.GONE);
        dataBinding.tvToSpotify.setOnClickListener(v -> openSpotify());
        dataBinding.btnPrevious.setOnClickListener(v -> sendKey(KeyEvent.KEYCODE_MEDIA_PREVIOUS));
        dataBinding.btnPlay.setOnClickListener(v -> sendKey(KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE));
        dataBinding.btnNext.setOnClickListener(v -> sendKey(KeyEvent.KEYCODE_MEDIA_NEXT));
    }

    @Override
    protected void onResume() {
        super.onResume();
        boolean installed = getPackageManager().getLaunchIntentForPackage(SPOTIFY_PACKAGE) != null;
        dataBinding.btnPrevious.setEnabled(installed);
        dataBinding.btnPlay.setEnabled(installed);
        dataBinding.btnNext.setEnabled(installed);
        dataBinding.tvName.setText(TextUtils.isEmpty(AppMusicControl.MusicName) ? getString(R.string.App_name_spotify) : AppMusicControl.MusicName);
        dataBinding.tvUser.setText(AppMusicControl.artistName == null ? "" : AppMusicControl.artistName);
    }

    private void sendKey(int keyCode) {
        AppMusicControl.sendMusicControlBroadcastFortest(this, keyCode, SPOTIFY_PACKAGE);
    }

    /**
     * Opens the Spotify app, or its store page when it is not installed.
     */
    private void openSpotify() {
        Intent launch = getPackageManager().getLaunchIntentForPackage(SPOTIFY_PACKAGE);
        if (launch != null) {
            startActivity(launch);
            return;
        }
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + SPOTIFY_PACKAGE)));
        } catch (ActivityNotFoundException e) {
            try {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + SPOTIFY_PACKAGE)));
            } catch (ActivityNotFoundException ex) {
                showToast(getString(R.string.Not_supported));
            }
        }
    }

    @Override
    protected void initViewObservable() {

    }
}
