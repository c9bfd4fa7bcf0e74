package com.ralrotix.sn.host;

import android.app.Activity;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.ContentUris;
import android.content.Context;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralrotix.sn.cloud.ui.SplashActivity;
import com.ralrotix.sn.server.StandInServer;

import cn.jpush.android.api.JPushInterface;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import static org.robolectric.Shadows.shadowOf;

/**
 * The app's host on this machine: Robolectric runs the app as Android would (the launcher
 * activity, the activities it starts, their results), against the stand-in server, and a person
 * drives it from standard input. Not a test: `build/start.sh` runs it.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = AppHost.Downloads.class)
public class AppHost {

    /**
     * The head is the activity on top; push and peek both work at the head.
     */
    private final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();
    /** How each activity started for a result hands it to the activity that asked. */
    private final Map<Activity, Runnable> results = new HashMap<>();
    /**
     * Numbers the screenshot files: screen-1.png, screen-2.png, and so on.
     */
    private int shots;
    /**
     * The last permission request answered, so that the same request, still returned by the
     * shadow, is not answered again in a later round.
     */
    private ShadowActivity.PermissionsRequest answered;
    /** The start of another app, whose screen covers the app's until `back`. */
    private ShadowActivity.IntentForResult away;
    /**
     * The wall-clock time the main looper was last advanced to; idle advances it by the time
     * passed since.
     */
    private long clock = System.currentTimeMillis();
    /** The id of the next DownloadManager request to carry out (Robolectric counts them from 0). */
    private long downloads;
    /**
     * Static because the static takePhoto and the GalleryApp activity read its paths; set by
     * addGalleryPhotos before any activity starts.
     */
    private static Gallery gallery;

    /**
     * Exits with 0 only when run finished without an exception.
     */
    public static void main(String[] args) {
        System.exit(JUnitCore.runClasses(AppHost.class).wasSuccessful() ? 0 : 1);
    }

    @Test
    public void run() throws Exception {
        // The port comes from -Dsn.server.port, else 0 is passed.
        StandInServer server = StandInServer.start(Integer.getInteger("sn.server.port", 0));
        System.out.println("stand-in server at " + server.baseUrl());
        // The phone's pictures, location and contacts are set up before the first activity, so the
        // splash screen already finds them.
        addGalleryPhotos();
        locate();
        // The empty phone book answers under the contacts authority.
        Robolectric.buildContentProvider(PhoneBook.class).create(android.provider.ContactsContract.AUTHORITY);
        System.setProperty("robolectric.bindRealServices", "true"); // bindService reaches the app's service, as on a device
        // setup takes the splash activity through create, start and resume; it is the bottom of
        // the stack.
        stack.push(Robolectric.buildActivity(SplashActivity.class).setup());
        // The first frame is printed and shot before settle, and again after it, once whatever the
        // splash screen started is on top.
        shadowOf(Looper.getMainLooper()).idle();
        print();
        screenshot();
        settle();
        print();
        screenshot();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, "UTF-8"));
        System.out.println(HELP);
        String line;
        // Ends on quit or at the end of input, when readLine returns null.
        while ((line = prompt(in)) != null) {
            line = line.trim();
            if (line.isEmpty()) continue;
            // The first word is the command and the trimmed rest its argument: "type et_code 1234"
            // gives "type" and "et_code 1234", and "back" gives an empty argument.
            String cmd = line.split("\\s+", 2)[0];
            String arg = line.length() > cmd.length() ? line.substring(cmd.length()).trim() : "";
            try {
                if (cmd.equals("quit")) break;
                else if (cmd.equals("screen")) print();
                else if (cmd.equals("shot")) screenshot();
                else if (cmd.equals("back")) back();
                else if (cmd.equals("tap")) tap(arg);
                else if (cmd.equals("type")) type(arg);
                else if (cmd.equals("wait")) Thread.sleep(1000);
                else if (cmd.equals("push")) push(arg);
                else if (cmd.equals("scroll")) scroll(arg);
                else if (cmd.equals("open")) open(arg);
                else System.out.println(HELP);
                // Each command's effects (started activities, results, downloads) are handled
                // before the screen is printed; screen and shot already did their own output.
                settle();
                if (!cmd.equals("screen") && !cmd.equals("shot")) print();
            } catch (Exception e) {
                System.out.println("! " + e);
            }
        }
        server.stop();
    }

    /** The device's last known location, as a phone knows it: -Dsn.location=latitude,longitude. */
    private static void locate() {
        // "latitude,longitude", with spaces around either part trimmed; without the property the
        // default pair is used.
        String[] at = System.getProperty("sn.location", "22.54,113.95").split(",");
        android.location.Location location = new android.location.Location(LocationManager.NETWORK_PROVIDER);
        location.setLatitude(Double.parseDouble(at[0].trim()));
        location.setLongitude(Double.parseDouble(at[1].trim()));
        location.setTime(System.currentTimeMillis());
        LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        // The network provider is enabled and given this location, so a getLastKnownLocation call
        // for it returns the fix at once.
        shadowOf(manager).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        shadowOf(manager).setLastKnownLocation(LocationManager.NETWORK_PROVIDER, location);
    }

    /** The phone's contacts: an empty phone book (the top-up screen reads it). */
    public static class PhoneBook extends android.content.ContentProvider {
        @Override
        public android.database.Cursor query(android.net.Uri uri, String[] projection, String selection, String[] args, String order) {
            // No rows: the requested columns, or two default ones when none are asked for.
            return new android.database.MatrixCursor(projection != null ? projection : new String[]{"display_name", "data1"});
        }

        /**
         * Returning true from onCreate keeps the provider in use.
         */
        @Override public boolean onCreate() { return true; }
        @Override public String getType(android.net.Uri uri) { return null; }
        @Override public android.net.Uri insert(android.net.Uri uri, android.content.ContentValues values) { return null; }
        @Override public int delete(android.net.Uri uri, String s, String[] a) { return 0; }
        @Override public int update(android.net.Uri uri, android.content.ContentValues v, String s, String[] a) { return 0; }
    }

    private static final String HELP = "commands: tap <id|text> | tap <id> <n> | type <id> <text> | scroll <id> | back"
            + " | open <activity> | screen | shot | wait | push <type> | quit";

    /**
     * print leaves the prompt without a newline, so it is flushed by hand to show before the read
     * blocks; null means the input ended.
     */
    private static String prompt(BufferedReader in) throws Exception {
        System.out.print("> ");
        System.out.flush();
        return in.readLine();
    }

    /** Runs the main looper until the app is idle, starting or closing activities as Android would. */
    private void settle() throws Exception {
        // At most 20 rounds. A round without changes sleeps 150 ms, and if nothing is then pending
        // or finishing it may return, but only from round 3 on, so even a quiet app is given four
        // rounds and about 600 ms before the next prompt.
        for (int round = 0; round < 20; round++) {
            idle();
            boolean changed = false;
            ShadowActivity.IntentForResult next; // every start, in order, with its request code
            // Drains every start recorded since the last round, each in order, so a chain of
            // starts stacks up in the order the app made them.
            while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivityForResult()) != null) {
                start(next);
                changed = true;
            }
            Activity top = top();
            if (top != null && answerPermissions(top)) {
                changed = true;
            }
            // The single | runs both download and closeFinished every round, even when the first
            // already reports a change.
            if (download() | closeFinished()) {
                changed = true;
            }
            if (!changed) {
                Thread.sleep(150);
                idle();
                // A quiet round counts only if the sleep and second idle brought no new start and
                // nothing on the stack is finishing.
                if (shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivityForResult() == null
                        && stack.stream().noneMatch(c -> c.get().isFinishing())) {
                    if (round > 2) return;
                }
            }
        }
    }

    /** Runs the main looper's due work, its clock keeping pace with this machine's as a phone's does. */
    private void idle() {
        // Advances the looper by the real time passed, so delayed messages run once their delay
        // has passed on this machine; e.g. 400 ms since the last call runs what fell due in those
        // 400 ms. Math.max keeps a clock set back from moving the looper backwards.
        long now = System.currentTimeMillis();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Math.max(0, now - clock)));
        clock = now;
    }

    /** Android's permission dialog: the person allows (or, with -Dsn.permissions=deny, denies). */
    private boolean answerPermissions(Activity activity) {
        // Answers at most one new request per call; a request already answered counts as none.
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        if (request == null || request == answered) return false;
        answered = request;
        // Allowed unless -Dsn.permissions=deny.
        boolean allow = !"deny".equals(System.getProperty("sn.permissions"));
        System.out.println("permissions " + (allow ? "granted: " : "denied: ") + String.join(", ", request.requestedPermissions));
        answerPermissions(activity, allow);
        return true;
    }

    /**
     * Answers the activity's last permission request as Android does: as the result of the
     * request, which also ends it, so that the activity can ask again.
     */
    public static void answerPermissions(Activity activity, boolean allow) {
        // Expects the activity to have a pending request; every permission in it gets the same
        // answer.
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        int[] results = new int[request.requestedPermissions.length];
        // Granting on the application makes later permission checks pass; a denial grants nothing.
        if (allow) shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(request.requestedPermissions);
        java.util.Arrays.fill(results, allow ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED);
        Intent answer = new Intent().putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, request.requestedPermissions)
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, results);
        // Android's Activity routes a result with this prefix to onRequestPermissionsResult, with
        // the names and grant results taken from the two extras.
        shadowOf(activity).internalCallDispatchActivityResult("@android:requestPermissions:", request.requestCode,
                Activity.RESULT_OK, answer);
    }

    /**
     * Annotates the unchecked cast of the loaded class to an Activity class.
     */
    @SuppressWarnings("unchecked")
    private void start(ShadowActivity.IntentForResult started) throws Exception {
        Intent intent = started.intent;
        Activity caller = top();
        // The camera is answered at once: its photo is written where the intent asks and RESULT_OK
        // goes to the caller, with no activity pushed.
        if (MediaStore.ACTION_IMAGE_CAPTURE.equals(intent.getAction()) && caller != null) {
            takePhoto(intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT));
            shadowOf(caller).receiveResult(intent, Activity.RESULT_OK, null);
            return;
        }
        // Only a pick from the external images collection goes to GalleryApp; the data URI is
        // compared as a string prefix.
        boolean pick = Intent.ACTION_PICK.equals(intent.getAction())
                && String.valueOf(intent.getData()).startsWith(MediaStore.Images.Media.EXTERNAL_CONTENT_URI.toString());
        // Any other implicit intent belongs to another app: it is printed, and unless it is the
        // permission dialog, which answerPermissions handles, the app's top activity stops until
        // back. A second such intent while one already covers the screen changes nothing.
        if (intent.getComponent() == null && !pick) {
            System.out.println("(intent for another app: " + intent + ")");
            // That app's screen covers the app's until `back` (answerPermissions answers the permission dialog).
            if (caller != null && away == null && !"android.content.pm.action.REQUEST_PERMISSIONS".equals(intent.getAction())) {
                stack.peek().pause().stop();
                away = started;
            }
            return;
        }
        // A pick opens GalleryApp; an explicit intent opens the class it names.
        String name = pick ? GalleryApp.class.getName() : intent.getComponent().getClassName();
        try {
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(name);
            // The caller is paused and stopped now, unless another app already stopped it;
            // starting an app activity ends that covering state.
            if (caller != null && away == null) {
                stack.peek().pause().stop();
            }
            away = null;
            stack.push(Robolectric.buildActivity(type, new Intent(intent)).setup()); // a copy: the request stays as asked
            Activity activity = top();
            // A requestCode of zero or more means the start asked for a result. The callback runs
            // when the new activity closes, hands its result code and intent to the caller with
            // the intent as started, and does nothing if the caller is already destroyed.
            if (started.requestCode >= 0 && caller != null) {
                results.put(activity, () -> {
                    if (!caller.isDestroyed()) {
                        shadowOf(caller).receiveResult(intent, shadowOf(activity).getResultCode(), shadowOf(activity).getResultIntent());
                    }
                });
            }
        } catch (ClassNotFoundException e) {
            // An unknown class is reported and nothing is pushed, so the caller stays on top.
            System.out.println("(no such activity: " + name + ")");
        }
    }

    /**
     * Destroys the activities that finished, on top or below it, and hands each one's result to
     * the activity that asked for it; the activity then on top resumes.
     */
    private boolean closeFinished() {
        boolean topClosed = false, closed = false;
        // Walks a copy because the stack changes during the walk; finished activities anywhere in
        // the stack are closed in one pass.
        for (ActivityController<? extends Activity> done : new ArrayList<>(stack)) {
            if (!done.get().isFinishing()) continue;
            // Only the top is running, so only it needs pausing and stopping; one below it was
            // stopped when it was covered.
            if (done == stack.peek()) {
                done.pause().stop();
                topClosed = true;
            }
            stack.remove(done);
            done.destroy();
            // Results are keyed by activity, so each caller gets its result once, after the
            // activity that produced it is destroyed.
            Runnable result = results.remove(done.get());
            if (result != null) result.run();
            closed = true;
        }
        // If the stack read [B finished, A], B is destroyed, its result reaches A, and A restarts,
        // starts and resumes to become the shown screen.
        if (topClosed && !stack.isEmpty()) {
            stack.peek().restart().start().resume();
        }
        return closed;
    }

    /** `open <activity>`: starts a declared activity of the app by its class name, as the activity manager would. */
    private static void open(String name) throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // Matches the full class name or any dotted suffix, so "MoneyBagActivity" or
        // "moneybag.MoneyBagActivity" both work; the first declared match is started.
        for (ActivityInfo info : app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_ACTIVITIES).activities) {
            if (info.name.equals(name) || info.name.endsWith("." + name)) {
                // NEW_TASK because the start comes from the application context; the next settle
                // pushes the recorded start like any other.
                app.startActivity(new Intent().setClassName(app, info.name).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                return;
            }
        }
        throw new IllegalArgumentException("the app declares no activity " + name);
    }

    /**
     * Robolectric's DownloadManager, whose cursor answers the sizes only as long numbers; this one
     * also answers them as int, as Android's does (the app reads them so).
     */
    @Implements(DownloadManager.class)
    public static class Downloads extends ShadowDownloadManager {
        @Implementation
        @Override
        protected android.database.Cursor query(DownloadManager.Query query) {
            // Rows are copied into a MatrixCursor holding the id, the status and both sizes, so
            // the app can read a size with getInt or getLong.
            android.database.Cursor found = super.query(query);
            android.database.MatrixCursor cursor = new android.database.MatrixCursor(new String[]{DownloadManager.COLUMN_ID,
                    DownloadManager.COLUMN_STATUS, DownloadManager.COLUMN_TOTAL_SIZE_BYTES, DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR});
            while (found.moveToNext()) {
                cursor.addRow(new Object[]{found.getLong(found.getColumnIndex(DownloadManager.COLUMN_ID)),
                        found.getInt(found.getColumnIndex(DownloadManager.COLUMN_STATUS)),
                        found.getLong(found.getColumnIndex(DownloadManager.COLUMN_TOTAL_SIZE_BYTES)),
                        found.getLong(found.getColumnIndex(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR))});
            }
            // The shadow's own cursor is closed once its rows are copied.
            found.close();
            return cursor;
        }
    }

    /**
     * Android's download service: carries out the next request the app enqueued with
     * DownloadManager, fetching its URL into its destination, and reports it complete.
     */
    private boolean download() {
        Context app = RuntimeEnvironment.getApplication();
        // No request with this id yet means nothing to do; ids are asked for in order, one
        // download per call, and later rounds of settle take the rest.
        DownloadManager.Request request = shadowOf((DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE)).getRequest(downloads);
        if (request == null) return false;
        ShadowDownloadManager.ShadowRequest shadow = shadowOf(request);
        File file = new File(shadow.getDestination().getPath());
        try (InputStream in = new java.net.URL(shadow.getUri().toString()).openStream()) {
            // The destination's folders are created and any earlier file there is replaced.
            file.getParentFile().mkdirs();
            long size = Files.copy(in, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
            // The total and the bytes so far are both the copied size, so the app's progress reads
            // complete.
            shadow.setTotalSize(size);
            shadow.setBytesSoFar(size);
            shadow.setStatus(DownloadManager.STATUS_SUCCESSFUL);
            System.out.println("(download " + downloads + ": " + size + " bytes of " + shadow.getUri() + " saved as " + file + ")");
        } catch (Exception e) {
            // Any failure (the URL, the connection, the file) marks the request failed; the
            // completion broadcast below is still sent.
            shadow.setStatus(DownloadManager.STATUS_FAILED);
            System.out.println("(download " + downloads + " failed: " + e + ")");
        }
        // The broadcast carries the id just handled; the post-increment moves the counter on to
        // the next one.
        app.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).setPackage(app.getPackageName())
                .putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, downloads++));
        return true;
    }

    private Activity top() {
        return stack.isEmpty() ? null : stack.peek().get();
    }

    /**
     * Null while another app covers the screen; otherwise a dialog that is showing wins over the
     * activity beneath it.
     */
    private View root() {
        if (away != null) return null;
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) return dialog.getWindow().getDecorView();
        return top() == null ? null : top().getWindow().getDecorView();
    }

    /** A push notification of this type arrives and the person opens it. */
    private void push(String type) {
        // The type must be a whole number, else parseInt throws and the command loop prints the
        // error; push 3 sends the extras {"type":3}.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(JPushInterface.ACTION_NOTIFICATION_OPENED)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName())
                .putExtra(JPushInterface.EXTRA_EXTRA, "{\"type\":" + Integer.parseInt(type) + "}"));
    }

    /**
     * The phone's pictures (mounted storage, the MediaStore): a blue photo and one mostly in skin
     * tones, which the camera takes too.
     */
    private static void addGalleryPhotos() throws Exception {
        // Storage is mounted so the app's external-storage calls find it, and the gallery answers
        // under the MediaStore authority.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        gallery = Robolectric.buildContentProvider(Gallery.class).create(MediaStore.AUTHORITY).get();
        File folder = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
        folder.mkdirs();
        // Two 64 by 64 one-colour PNGs are written into DCIM; inserted in order, photo.png gets id
        // 1 and face.png id 2.
        for (String name : new String[]{"photo.png", "face.png"}) {
            Bitmap bitmap = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
            bitmap.eraseColor(name.equals("photo.png") ? 0xFF3B8ED8 : 0xFFE0AC8A);
            File file = new File(folder, name);
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            ContentValues photo = new ContentValues();
            photo.put(MediaStore.Images.Media.DATA, file.getAbsolutePath());
            gallery.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, photo);
        }
    }

    /** The camera app: the photo it takes (the skin-toned one) goes where the app asked (EXTRA_OUTPUT). */
    private static void takePhoto(Uri output) throws Exception {
        // Without EXTRA_OUTPUT the camera writes nothing; the caller still gets RESULT_OK.
        if (output == null) return;
        // A file URI is used as a path; a content URI names a gallery picture by id, so .../2 is
        // the file at paths index 1.
        File file = new File("file".equals(output.getScheme()) ? output.getPath() : gallery.paths.get((int) ContentUris.parseId(output) - 1));
        file.getParentFile().mkdirs();
        // Index 1 is face.png, the second picture inserted, so every photo taken is a copy of it.
        Files.copy(new File(gallery.paths.get(1)).toPath(), file.toPath(), StandardCopyOption.REPLACE_EXISTING);
        System.out.println("(the camera took a photo: " + file + ")");
    }

    /** The phone's MediaStore: its pictures by content URI, each a file named in the DATA column. */
    public static class Gallery extends android.content.ContentProvider {
        /**
         * Index id - 1 holds the file of the picture with that id.
         */
        final List<String> paths = new ArrayList<>();

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // The new list size is the id, so the first insert returns .../1 and the second .../2.
            paths.add(values.getAsString(MediaStore.Images.Media.DATA));
            return ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, paths.size());
        }

        /** Columns _ID, DATA, DISPLAY_NAME and DATE_ADDED (the insertion order) of one picture or all. */
        @Override
        public android.database.Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // Without a projection only _ID and DATA are returned.
            String[] columns = projection != null ? projection : new String[]{MediaStore.Images.Media._ID, MediaStore.Images.Media.DATA};
            android.database.MatrixCursor cursor = new android.database.MatrixCursor(columns);
            // The collection URI returns every picture; any other URI returns at most the one
            // whose id it ends with.
            boolean all = uri.equals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            for (int id = 1; id <= paths.size(); id++) {
                if (!all && id != ContentUris.parseId(uri)) continue;
                Object[] row = new Object[columns.length];
                for (int i = 0; i < columns.length; i++) {
                    String path = paths.get(id - 1);
                    // DATA is the path, DISPLAY_NAME the file name, and any other column (_ID,
                    // DATE_ADDED) the id, so sorting by date follows insertion order; e.g. .../2
                    // with the default projection returns the row [2, path of face.png].
                    row[i] = columns[i].equals(MediaStore.Images.Media.DATA) ? path
                            : columns[i].equals(MediaStore.Images.Media.DISPLAY_NAME) ? new File(path).getName() : id;
                }
                cursor.addRow(row);
            }
            return cursor;
        }

        @Override public boolean onCreate() { return true; }
        /**
         * Every picture is reported as a PNG.
         */
        @Override public String getType(Uri uri) { return "image/png"; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    /** The gallery app that answers ACTION_PICK: the pictures in a grid; the one tapped is the result. */
    public static class GalleryApp extends Activity {
        @Override
        protected void onCreate(android.os.Bundle state) {
            super.onCreate(state);
            GridView grid = new GridView(this);
            grid.setId(android.R.id.list);
            grid.setNumColumns(3);
            // getView builds each cell itself, so the adapter's layout resource of 0 is never
            // inflated; each cell shows its file decoded, cropped to fill a cell 240 pixels high.
            grid.setAdapter(new android.widget.ArrayAdapter<String>(this, 0, gallery.paths) {
                @Override
                public View getView(int position, View convertView, ViewGroup parent) {
                    ImageView view = new ImageView(getContext());
                    view.setImageBitmap(android.graphics.BitmapFactory.decodeFile(getItem(position)));
                    view.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    view.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 240));
                    return view;
                }
            });
            grid.setOnItemClickListener((parent, view, position, id) -> {
                // Position 0 answers .../1, matching the ids Gallery.insert handed out.
                setResult(RESULT_OK, new Intent().setData(ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, position + 1)));
                finish();
            });
            setContentView(grid);
        }
    }

    /** The Back key, down and up, to the window shown (the dialog's or the activity's), or back from another app. */
    private void back() {
        // Leaving another app answers a start that asked for a result with RESULT_CANCELED and no
        // data; the covered activity then comes back to the front.
        if (away != null) {
            if (away.requestCode >= 0) shadowOf(top()).receiveResult(away.intent, Activity.RESULT_CANCELED, null);
            away = null;
            stack.peek().restart().start().resume();
            return;
        }
        View window = root();
        if (window == null) return;
        // Down then up, so a dialog or activity that reacts on either edge of the key sees it.
        window.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        window.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }

    /**
     * `tap <id|text>` presses the view, or the nearest clickable one around it, or the item of a
     * list or grid that it is in; `tap <id> <n>` presses the n-th shown item of that list or grid.
     */
    private void tap(String what) {
        // The whole argument is first tried as one id or text, since texts may contain spaces;
        // only when nothing matches is "id n" read as a list and an item number.
        View view = find(root(), what);
        String[] parts = what.split("\\s+");
        View list = view == null && parts.length == 2 && parts[1].matches("\\d+") ? find(root(), parts[0]) : null;
        if (list instanceof ViewGroup) {
            // n counts from 1 among the children, which for an adapter view are the items now laid
            // out; e.g. tap list 2 takes child 1.
            View item = ((ViewGroup) list).getChildAt(Integer.parseInt(parts[1]) - 1);
            if (item == null) throw new IllegalArgumentException(parts[0] + " shows no item " + parts[1]);
            // An adapter view's item is pressed as the item itself; otherwise a clickable item,
            // else its first clickable view inside, else the item.
            view = list instanceof AdapterView || item.isClickable() ? item : find(item, View::isClickable);
            if (view == null) view = item;
        }
        if (view == null) throw new IllegalArgumentException("nothing shown is called " + what);
        // Climbs to the nearest clickable ancestor, stopping at a direct child of an adapter view
        // so it can be pressed as an item.
        while (!view.isClickable() && view.getParent() instanceof View && !(view.getParent() instanceof AdapterView)) {
            view = (View) view.getParent();
        }
        // A disabled view is only reported, as on a device where the tap does nothing.
        if (!view.isEnabled()) {
            System.out.println("(" + what + " is disabled: the tap does nothing)");
        } else if (!view.isClickable() && view.getParent() instanceof AdapterView) {
            AdapterView<?> items = (AdapterView<?>) view.getParent();
            // An item that is not clickable itself is pressed through its adapter view, with its
            // position and id, so the item listener runs.
            int position = items.getPositionForView(view);
            items.performItemClick(view, position, items.getItemIdAtPosition(position));
        } else {
            view.performClick();
        }
    }

    /** `scroll <id>`: that list or scroll view moves on by one screen (its own height). */
    private void scroll(String what) {
        View view = find(root(), what);
        if (view == null) throw new IllegalArgumentException("nothing shown is called " + what);
        // A list scrolls by its height through its own list scrolling; any other view is scrolled
        // down by its height.
        if (view instanceof AbsListView) ((AbsListView) view).scrollListBy(view.getHeight());
        else view.scrollBy(0, view.getHeight());
    }

    /** Types into the field, or into the field inside the view (e.g. a code input). */
    private void type(String arg) {
        String[] parts = arg.split("\\s+", 2);
        // The view found by name is searched for its first EditText, itself included, so naming a
        // code input reaches the field inside it.
        View view = find(find(root(), parts[0]), v -> v instanceof EditText);
        if (view == null) throw new IllegalArgumentException(parts[0] + " is not a field");
        // The rest of the argument, spaces included, replaces the field's text; with nothing after
        // the name the field is cleared.
        view.requestFocus();
        ((EditText) view).setText(parts.length > 1 ? parts[1] : "");
    }

    /** The shown view whose id name or text is the given word: the first on the screen, else the first laid out. */
    private static View find(View view, String what) {
        // contentEquals compares with the TextView's CharSequence, styled text included, without
        // converting it to a String first.
        Predicate<View> named = v -> what.equals(idName(v)) || v instanceof TextView && what.contentEquals(((TextView) v).getText());
        View found = find(view, named.and(AppHost::onScreen));
        // A match scrolled off the screen is used only when no visible match is on it.
        return found != null ? found : find(view, named);
    }

    /** Whether some of the view is on the screen (one not laid out yet counts). */
    private static boolean onScreen(View view) {
        // A width of 0 marks a view not laid out yet, which counts as on the screen.
        return view.getWidth() == 0 || view.getGlobalVisibleRect(new android.graphics.Rect());
    }

    /** The first shown view, this one or one inside it, that is such. */
    private static View find(View view, Predicate<View> such) {
        // Depth first, parents before children; a view that is invisible or gone hides its whole
        // subtree.
        if (view == null || view.getVisibility() != View.VISIBLE) return null;
        if (such.test(view)) return view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), such);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static String idName(View view) {
        // A view without an id, or whose id has no resource entry, has no name here.
        if (view.getId() == View.NO_ID) return null;
        try {
            return view.getResources().getResourceEntryName(view.getId());
        } catch (Exception e) {
            return null;
        }
    }

    private void print() {
        // The header names the top activity, another app covering it, or no activity.
        System.out.println("== " + (away != null ? "(another app, until back: " + away.intent + ")"
                : top() == null ? "(no activity)" : top().getClass().getName()));
        List<String> lines = new ArrayList<>();
        describe(root(), "", lines);
        for (String line : lines) System.out.println(line);
        // The latest toast so far, which may be left over from an earlier command.
        CharSequence toast = ShadowToast.getTextOfLatestToast();
        if (toast != null) System.out.println("toast: " + toast);
    }

    private static void describe(View view, String indent, List<String> lines) {
        // Views hidden or scrolled off the screen are skipped together with their children.
        if (view == null || view.getVisibility() != View.VISIBLE || !onScreen(view)) return;
        String id = idName(view);
        // A field's text is bracketed, so an empty field prints as [] and a filled one as [0.29].
        String text = view instanceof EditText ? "[" + ((EditText) view).getText() + "]"
                : view instanceof TextView ? ((TextView) view).getText().toString() : null;
        // Only views with an id name or text get a line; children are indented only under a
        // printed view, so layout wrappers add no depth.
        boolean shown = id != null || (text != null && !text.isEmpty());
        if (shown) {
            lines.add(indent + view.getClass().getSimpleName() + (id != null ? " #" + id : "")
                    + (text != null && !text.isEmpty() ? " \"" + text.replace('\n', ' ') + "\"" : ""));
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                describe(group.getChildAt(i), shown ? indent + "  " : indent, lines);
            }
        }
    }

    private void screenshot() throws Exception {
        View root = root();
        if (root == null) return;
        // createBitmap needs a width and height of at least 1, so a window not laid out yet still
        // gets a 1 by 1 image.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        root.draw(new android.graphics.Canvas(bitmap));
        // Shots go to -Dsn.shots, else target/screens, numbered in order for the whole session.
        File file = new File(System.getProperty("sn.shots", "target/screens"), "screen-" + (++shots) + ".png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: " + file.getAbsolutePath());
    }
}
