package com.ralrotix.sn.user;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.Gson;
import com.ixdara.baselibrary.moudle.UserBean;
import com.ixdara.baselibrary.util.SharedPrefsUtil;
import com.ralrotix.sn.TestServer;
import com.ralrotix.sn.server.StandInServer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;


import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * The signed-in person of the account tests: the demo user logged in against the stand-in server
 * and stored as the app stores it; the screens' dialogs, toasts and started activities; and the
 * phone's gallery and camera, which answer picks as Android does (through MediaStore).
 */
final class Account {

    static final String MOBILE = "13800138000";
    static StandInServer server;
    static Media media;

    private Account() {
    }

    /** Logs the demo user in (POST login/in) and stores the answer's data as "userConfig". */
    static StandInServer signIn() throws Exception {
        server = TestServer.get();
        ShadowToast.reset();
        TestServer.signIn();
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        media = Robolectric.buildContentProvider(Media.class).create("media").get();
        return server;
    }

    /** Waits until the app stored the avatar the server has (so no answer is left for the next test). */
    static void awaitStoredAvatar() {
        await(() -> server.user(MOBILE).avatar.equals(new Gson().fromJson(SharedPrefsUtil.getStringDefault(
                RuntimeEnvironment.getApplication(), "userConfig", ""), UserBean.class).getHeadImageUrl()));
    }

    static <T extends Activity> T open(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    static <T extends Activity> T open(Class<T> type) {
        return open(type, new Intent(RuntimeEnvironment.getApplication(), type));
    }

    static void await(java.util.function.BooleanSupplier condition) {
        TestServer.await(condition);
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    static void tap(Activity a, int id) {
        a.findViewById(id).performClick();
        await(() -> true);
    }

    static String toast() {
        CharSequence t = ShadowToast.getTextOfLatestToast();
        return t == null ? null : t.toString();
    }

    static void awaitToast(String text) {
        await(() -> text.equals(toast()));
    }

    /** The dialog shown last (a MaterialDialog), once it is showing. */
    static MaterialDialog dialog() {
        await(() -> ShadowDialog.getLatestDialog() instanceof MaterialDialog && ShadowDialog.getLatestDialog().isShowing());
        return (MaterialDialog) ShadowDialog.getLatestDialog();
    }

    /** Taps the dialog's list item with that text. */
    static void pick(MaterialDialog dialog, String item) {
        RecyclerView list = items(dialog);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (find(list.getChildAt(i), item) != null) {
                pick(dialog, i);
                return;
            }
        }
        throw new AssertionError("no item " + item);
    }

    /** Taps the dialog's list item at that position (items without text). */
    static void pick(MaterialDialog dialog, int position) {
        items(dialog).getChildAt(position).performClick();
        await(() -> true);
    }

    private static RecyclerView items(MaterialDialog dialog) {
        RecyclerView list = dialog.getRecyclerView();
        list.measure(0, 0);
        list.layout(0, 0, 1000, 1000);
        return list;
    }

    static void positive(MaterialDialog dialog) {
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
        await(() -> true);
    }

    /** The activity the app started last, once it did. */
    static Intent started() {
        await(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** The view showing exactly that text on the activity's screen (pickers included), or null. */
    static TextView find(Activity a, String text) {
        return find(a.getWindow().getDecorView(), text);
    }

    static TextView find(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
            return (TextView) v;
        }
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                TextView t = find(g.getChildAt(i), text);
                if (t != null) return t;
            }
        }
        return null;
    }

    /** Taps the text shown on the screen, e.g. a picker's choice or button. */
    static void tapText(Activity a, String text) {
        TextView v = find(a, text);
        if (v == null) throw new AssertionError("no " + text + " on the screen");
        v.performClick();
        await(() -> true);
    }

    /** A picture taken or picked: its bytes. */
    static final byte[] PHOTO = {(byte) 0x89, 'P', 'N', 'G', 13, 10, 26, 10, 1, 2, 3};

    /** Answers the camera the activity opened: the photo is written where the app asked for it. */
    static void answerCamera(Activity a) throws Exception {
        Intent camera = shadowOf(a).getNextStartedActivityForResult().intent;
        Uri out = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertNotNull(out);
        Files.write(new File(media.paths.get(out)).toPath(), PHOTO);
        shadowOf(a).receiveResult(camera, Activity.RESULT_OK, null);
        await(() -> true);
    }

    /** Answers the gallery the activity opened with a photo from the phone's pictures. */
    static void answerGallery(Activity a) throws Exception {
        Intent gallery = shadowOf(a).getNextStartedActivityForResult().intent;
        File photo = File.createTempFile("photo", ".png");
        Files.write(photo.toPath(), PHOTO);
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DATA, photo.getAbsolutePath());
        Uri picked = a.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        shadowOf(a).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(picked));
        await(() -> true);
    }

    /** Answers the camera the activity opened with no file to write to (none was asked for): a thumbnail only. */
    static void answerCameraWithoutFile(Activity a) {
        Intent camera = shadowOf(a).getNextStartedActivityForResult().intent;
        shadowOf(a).receiveResult(camera, Activity.RESULT_OK, new Intent());
        await(() -> true);
    }

    /** Answers the gallery the activity opened with a photo from a provider that has no DATA column. */
    static void answerGalleryWithoutPath(Activity a) {
        Intent gallery = shadowOf(a).getNextStartedActivityForResult().intent;
        Robolectric.buildContentProvider(Documents.class).create("documents");
        shadowOf(a).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://documents/1")));
        await(() -> true);
    }

    /** A documents provider: a picture by its name only, with no file path. */
    public static class Documents extends Media {
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            MatrixCursor cursor = new MatrixCursor(new String[]{OpenableColumns.DISPLAY_NAME});
            cursor.addRow(new Object[]{"photo.png"});
            return cursor;
        }
    }

    /** The phone's MediaStore: pictures by content URI, with the file path in the DATA column. */
    public static class Media extends ContentProvider {
        final Map<Uri, String> paths = new HashMap<>();

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            Uri item = Uri.withAppendedPath(uri, String.valueOf(paths.size() + 1));
            paths.put(item, values.getAsString(MediaStore.Images.Media.DATA));
            return item;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.Images.Media.DATA});
            cursor.addRow(new Object[]{paths.get(uri)});
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return "image/png";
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
}
