/*
 * Feeds the music screen from a test content provider registered under the media store authority.
 * It checks that one song the metadata reader cannot open leaves the listing intact, and that a
 * picked song reaches a fake watch byte for byte. The provider returns rows only for
 * external-volume URIs, built from static files the tests set before opening the screen. Each test
 * answers the screen's permission request as granted, then waits for the list adapter to hold
 * exactly one row.
 */
package com.pelrorel.watch_app.ui;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.pelrorel.watch_app.R;
import com.pelrorel.watch_app.WatchLink;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import allatec.EastapexS9900C9901.d9901_ota_request;
import standin.cloud.CloudServer;
import standin.watch.FakeWatch;

/** Music file to the watch: a song of the phone's media store, picked on the screen, goes over the OTA channel. */
@RunWith(RobolectricTestRunner.class)
public class MusicActivityTest {

    @BeforeClass
    public static void cloud() throws Exception {
        // Starts a server on a free port, asked for by passing 0, and publishes its address in a
        // system property before any screen is built.
        System.setProperty("watch.server", CloudServer.start(0).baseUrl());
    }

    /** The host's media store with one song on external storage. */
    public static class PhoneMusic extends ContentProvider {
        /**
         * Set by each test before the screen opens; query reads it at call time, so a null here
         * throws when the external volume is queried.
         */
        static File song;
        /**
         * Optional second file; when non-null it is listed first, ahead of the readable song.
         */
        static File unreadable;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            // DATA carries the file path of each song.
            String[] columns = {MediaStore.Audio.Media.ARTIST, MediaStore.Audio.Media.TITLE, MediaStore.Audio.Media.DURATION,
                    MediaStore.Audio.Media.DATA, MediaStore.Audio.Media.ALBUM_ARTIST, MediaStore.Audio.Media.DISPLAY_NAME,
                    MediaStore.Audio.Media.MIME_TYPE, MediaStore.Audio.Media.SIZE};
            MatrixCursor c = new MatrixCursor(columns);
            // Only external-volume URIs get rows; any other volume gets an empty cursor.
            if (uri.getPathSegments().contains("external")) {
                if (unreadable != null) {
                    c.addRow(new Object[]{"Bo", "Broken", 120000L, unreadable.getPath(), "Bo", "broken.mp3", "audio/mpeg", unreadable.length()});
                }
                c.addRow(new Object[]{"Ann", "Song", 180000L, song.getPath(), "Ann", "song.mp3", "audio/mpeg", song.length()});
            }
            return c;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Test
    public void aSongTheMediaReaderCannotOpenLeavesTheOtherSongsListed() throws Exception {
        File song = new File(RuntimeEnvironment.getApplication().getFilesDir(), "song.mp3");
        Files.write(song.toPath(), new byte[500]);
        // Registers audio/mpeg as the MIME type the shadow reader returns for this path.
        ShadowMediaMetadataRetriever.addMetadata(song.getPath(), MediaMetadataRetriever.METADATA_KEY_MIMETYPE, "audio/mpeg");
        File broken = new File(RuntimeEnvironment.getApplication().getFilesDir(), "broken.mp3");
        Files.write(broken.toPath(), new byte[500]);
        // Any attempt to open the broken file's data source throws.
        ShadowMediaMetadataRetriever.addException(DataSource.toDataSource(broken.getPath()), new IllegalArgumentException("cannot open"));
        PhoneMusic.song = song;
        PhoneMusic.unreadable = broken;
        // The finally clears the static field so a later test using the same provider class does
        // not list the broken file.
        try {
            Robolectric.setupContentProvider(PhoneMusic.class, MediaStore.AUTHORITY);
            MusicActivity screen = Robolectric.buildActivity(MusicActivity.class).setup().get();
            ShadowActivity.PermissionsRequest asked = shadowOf(screen).getLastRequestedPermission();
            // An int array of zeros means PERMISSION_GRANTED for every permission asked.
            screen.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[asked.requestedPermissions.length]);
            RecyclerView rows = screen.findViewById(R.id.musicList);
            // Exactly one row means the broken song was left out and the readable one kept.
            WatchLink.await("the readable song listed", 5000, () -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 1);
        } finally {
            PhoneMusic.unreadable = null;
        }
    }

    @Test
    public void aSongPickedOnTheScreenReachesTheWatchWhole() throws Exception {
        byte[] data = new byte[5000];
        // The bytes count 0 to 255 and repeat, so a shifted or cut copy fails the array
        // comparison.
        for (int i = 0; i < data.length; i++) data[i] = (byte) i;
        File song = new File(RuntimeEnvironment.getApplication().getFilesDir(), "song.mp3");
        Files.write(song.toPath(), data);
        ShadowMediaMetadataRetriever.addMetadata(song.getPath(), MediaMetadataRetriever.METADATA_KEY_MIMETYPE, "audio/mpeg");
        PhoneMusic.song = song;
        Robolectric.setupContentProvider(PhoneMusic.class, MediaStore.AUTHORITY);
        FakeWatch watch = WatchLink.connect();

        MusicActivity screen = Robolectric.buildActivity(MusicActivity.class).setup().get();
        ShadowActivity.PermissionsRequest asked = shadowOf(screen).getLastRequestedPermission();
        assertEquals(Manifest.permission.READ_MEDIA_AUDIO, asked.requestedPermissions[0]); // the storage permission is always refused from Android 13
        screen.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[asked.requestedPermissions.length]);
        RecyclerView rows = screen.findViewById(R.id.musicList);
        WatchLink.await("the song listed", 5000, () -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 1);
        // A forced layout gives position 0 a view holder to click.
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 1080, 1920);
        rows.findViewHolderForAdapterPosition(0).itemView.performClick();
        // Waits up to 20 seconds for a whole transfer of the music type.
        WatchLink.await("the song at the watch", 20000, () -> watch.transferred(d9901_ota_request.type.his_music_VALUE) != null);
        byte[] held = watch.transferred(d9901_ota_request.type.his_music_VALUE);
        assertEquals(2048 + data.length, held.length); // title header, then the file
        // The 5000 bytes after the 2048-byte header must equal the file exactly.
        assertArrayEquals(data, Arrays.copyOfRange(held, 2048, held.length));
    }
}
