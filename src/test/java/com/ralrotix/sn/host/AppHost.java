package com.ralrotix.sn.host;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.location.LocationManager;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * The app's host on this machine: Robolectric runs the app as Android would (the launcher
 * activity, the activities it starts, their results), against the stand-in server, and a person
 * drives it from standard input. Not a test: `build/start.sh` runs it.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppHost {

    private final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();
    private int shots;
    private ShadowActivity.PermissionsRequest answered;

    public static void main(String[] args) {
        System.exit(JUnitCore.runClasses(AppHost.class).wasSuccessful() ? 0 : 1);
    }

    @Test
    public void run() throws Exception {
        StandInServer server = StandInServer.start(Integer.getInteger("sn.server.port", 0));
        System.out.println("stand-in server at " + server.baseUrl());
        addGalleryPhoto();
        locate();
        Robolectric.buildContentProvider(PhoneBook.class).create(android.provider.ContactsContract.AUTHORITY);
        System.setProperty("robolectric.bindRealServices", "true"); // bindService reaches the app's service, as on a device
        stack.push(Robolectric.buildActivity(SplashActivity.class).setup());
        shadowOf(Looper.getMainLooper()).idle();
        print();
        screenshot();
        settle();
        print();
        screenshot();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, "UTF-8"));
        System.out.println(HELP);
        String line;
        while ((line = prompt(in)) != null) {
            line = line.trim();
            if (line.isEmpty()) continue;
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
                else System.out.println(HELP);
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
        String[] at = System.getProperty("sn.location", "22.54,113.95").split(",");
        android.location.Location location = new android.location.Location(LocationManager.NETWORK_PROVIDER);
        location.setLatitude(Double.parseDouble(at[0].trim()));
        location.setLongitude(Double.parseDouble(at[1].trim()));
        location.setTime(System.currentTimeMillis());
        LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(manager).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        shadowOf(manager).setLastKnownLocation(LocationManager.NETWORK_PROVIDER, location);
    }

    /** The phone's contacts: an empty phone book (the top-up screen reads it). */
    public static class PhoneBook extends android.content.ContentProvider {
        @Override
        public android.database.Cursor query(android.net.Uri uri, String[] projection, String selection, String[] args, String order) {
            return new android.database.MatrixCursor(projection != null ? projection : new String[]{"display_name", "data1"});
        }

        @Override public boolean onCreate() { return true; }
        @Override public String getType(android.net.Uri uri) { return null; }
        @Override public android.net.Uri insert(android.net.Uri uri, android.content.ContentValues values) { return null; }
        @Override public int delete(android.net.Uri uri, String s, String[] a) { return 0; }
        @Override public int update(android.net.Uri uri, android.content.ContentValues v, String s, String[] a) { return 0; }
    }

    private static final String HELP = "commands: tap <id|text> | type <id> <text> | back | screen | shot | wait | push <type> | quit";

    private static String prompt(BufferedReader in) throws Exception {
        System.out.print("> ");
        System.out.flush();
        return in.readLine();
    }

    /** Runs the main looper until the app is idle, starting or closing activities as Android would. */
    private void settle() throws InterruptedException {
        for (int round = 0; round < 20; round++) {
            shadowOf(Looper.getMainLooper()).idle();
            boolean changed = false;
            Intent next;
            while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
                start(next);
                changed = true;
            }
            Activity top = top();
            if (top != null && answerPermissions(top)) {
                changed = true;
            }
            if (top != null && top.isFinishing()) {
                finishTop();
                changed = true;
            }
            if (!changed) {
                Thread.sleep(150);
                shadowOf(Looper.getMainLooper()).idle();
                if (shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() == null
                        && (top() == null || !top().isFinishing())) {
                    if (round > 2) return;
                }
            }
        }
    }

    /** Android's permission dialog: the person allows (or, with -Dsn.permissions=deny, denies). */
    private boolean answerPermissions(Activity activity) {
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        if (request == null || request == answered) return false;
        answered = request;
        boolean allow = !"deny".equals(System.getProperty("sn.permissions"));
        int[] results = new int[request.requestedPermissions.length];
        if (allow) shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(request.requestedPermissions);
        java.util.Arrays.fill(results, allow ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED);
        System.out.println("permissions " + (allow ? "granted: " : "denied: ") + String.join(", ", request.requestedPermissions));
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
        return true;
    }

    @SuppressWarnings("unchecked")
    private void start(Intent intent) {
        if (intent.getComponent() == null) {
            System.out.println("(intent for another app: " + intent + ")");
            return;
        }
        try {
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            Activity current = top();
            if (current != null && !current.isFinishing()) {
                stack.peek().pause().stop();
            }
            stack.push(Robolectric.buildActivity(type, intent).setup());
        } catch (ClassNotFoundException e) {
            System.out.println("(no such activity: " + intent.getComponent().getClassName() + ")");
        }
    }

    private void finishTop() {
        ActivityController<? extends Activity> done = stack.pop();
        Activity finished = done.get();
        ShadowActivity shadow = shadowOf(finished);
        done.pause().stop().destroy();
        Activity previous = top();
        if (previous != null) {
            ShadowActivity.IntentForResult request = shadowOf(previous).getNextStartedActivityForResult();
            if (request != null) {
                shadowOf(previous).receiveResult(request.intent, shadow.getResultCode(), shadow.getResultIntent());
            }
            stack.peek().restart().start().resume();
        }
    }

    private Activity top() {
        return stack.isEmpty() ? null : stack.peek().get();
    }

    private View root() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) return dialog.getWindow().getDecorView();
        return top() == null ? null : top().getWindow().getDecorView();
    }

    /** A push notification of this type arrives and the person opens it. */
    private void push(String type) {
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(JPushInterface.ACTION_NOTIFICATION_OPENED)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName())
                .putExtra(JPushInterface.EXTRA_EXTRA, "{\"type\":" + Integer.parseInt(type) + "}"));
    }

    /** The phone's gallery holds one photo, for the screens that pick pictures. */
    private static void addGalleryPhoto() throws Exception {
        ContentValues photo = new ContentValues();
        photo.put(MediaStore.Images.Media.DISPLAY_NAME, "photo.png");
        android.net.Uri uri = RuntimeEnvironment.getApplication().getContentResolver()
                .insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, photo);
        Bitmap bitmap = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xFF3B8ED8);
        try (java.io.OutputStream out = RuntimeEnvironment.getApplication().getContentResolver().openOutputStream(uri)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    private void back() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) dialog.onBackPressed();
        else if (top() != null) top().onBackPressed();
    }

    private void tap(String what) {
        View view = find(root(), what);
        if (view == null) throw new IllegalArgumentException("nothing shown is called " + what);
        while (view != null && !view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
    }

    private void type(String arg) {
        String[] parts = arg.split("\\s+", 2);
        View view = find(root(), parts[0]);
        if (!(view instanceof EditText)) throw new IllegalArgumentException(parts[0] + " is not a field");
        view.requestFocus();
        ((EditText) view).setText(parts.length > 1 ? parts[1] : "");
    }

    /** The shown view whose id name or text is the given word. */
    private static View find(View view, String what) {
        if (view == null || view.getVisibility() != View.VISIBLE) return null;
        if (what.equals(idName(view))) return view;
        if (view instanceof TextView && what.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), what);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static String idName(View view) {
        if (view.getId() == View.NO_ID) return null;
        try {
            return view.getResources().getResourceEntryName(view.getId());
        } catch (Exception e) {
            return null;
        }
    }

    private void print() {
        System.out.println("== " + (top() == null ? "(no activity)" : top().getClass().getName()));
        List<String> lines = new ArrayList<>();
        describe(root(), "", lines);
        for (String line : lines) System.out.println(line);
        CharSequence toast = ShadowToast.getTextOfLatestToast();
        if (toast != null) System.out.println("toast: " + toast);
    }

    private static void describe(View view, String indent, List<String> lines) {
        if (view == null || view.getVisibility() != View.VISIBLE
                || (view.getWidth() > 0 && !view.getGlobalVisibleRect(new android.graphics.Rect()))) return;
        String id = idName(view);
        String text = view instanceof EditText ? "[" + ((EditText) view).getText() + "]"
                : view instanceof TextView ? ((TextView) view).getText().toString() : null;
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
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        root.draw(new android.graphics.Canvas(bitmap));
        File file = new File(System.getProperty("sn.shots", "target/screens"), "screen-" + (++shots) + ".png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: " + file.getAbsolutePath());
    }
}
