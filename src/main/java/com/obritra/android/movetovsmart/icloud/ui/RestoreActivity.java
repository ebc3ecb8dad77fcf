/*
 * Shows a list of backup categories, lets the user pick some, and restores the picked ones on one
 * background thread, then opens DoneActivity or an error panel. onCreate builds the items and
 * calls setState, which leaves the screen in state 1 with every item enabled. After that,
 * handleState drives the progress (0), done (1) and error (2) views along with the restore
 * notification. With no snapshot path, the restore registers tasks on BackupSession and restores
 * each category. With a path, it first downloads the chosen files through DeviceStore, converts
 * the database files and gathers camera media into photoFiles and videoFiles, and only then
 * restores. The state field, the item list and the file lists are shared by the UI thread and the
 * worker.
 */
package com.obritra.android.movetovsmart.icloud.ui;

import android.accounts.Account;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obritra.android.movetovsmart.AppLog;
import com.obritra.android.movetovsmart.R;
import com.obritra.android.movetovsmart.core.DeviceStore;
import com.obritra.android.movetovsmart.core.cloud.paths.DataPaths;
import com.obritra.android.movetovsmart.core.session.BackupSession;
import com.obritra.android.movetovsmart.notification.RestoreNotifier;
import com.obritra.android.movetovsmart.restore.calendar.CalendarRestorer;
import com.obritra.android.movetovsmart.restore.calllog.CallLogRestorer;
import com.obritra.android.movetovsmart.restore.contact.ContactRestorer;
import com.obritra.android.movetovsmart.restore.message.MessageRestorer;
import com.obritra.android.movetovsmart.util.AppUtils;
import com.obritra.android.movetovsmart.util.ImportItem;
import com.obritra.android.movetovsmart.util.ImportItems;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * updateListItems registers this activity as the adapter's SelectionListener, so
 * updateSelectionState is the hook through which the list reports changes.
 */
public class RestoreActivity extends BaseActivity implements ImportAdapter.SelectionListener {
    private Context context;

    /**
     * Screen state. handleState sets it to 0 while a restore runs, setState or the retry button
     * set it to 1 when the list can be edited, and a failed restore sets it to 2. While it is 0,
     * toggleSelectAll ignores taps and onPause re-posts the ongoing notification.
     */
    private int state = 0;

    private RelativeLayout progressLayout;
    private LinearLayout selectAllLayout;
    private RelativeLayout importLayout;
    private Button backButton, importButton, retryButton, skipButton;
    private LinearLayout errorLayout;
    private ImageView checkAllImage;
    private TextView selectAllText;
    private RecyclerView recyclerView;
    private Toolbar toolbar;
    private View divider;

    private ImportAdapter adapter;
    /**
     * Built once per instance in onCreate. Its order decides which positions updateSelectionState
     * checks. Every restore loop keeps only items that are selected, enabled, in item state 0 and
     * have a non-null key.
     */
    private ArrayList<ImportItem> items;

    /**
     * Comes from the "Snapshot" extra. Null or empty sends startRestore down the BackupSession
     * path; any other value sends it down the download path.
     */
    private String snapshotPath;
    private boolean twoFactor = false;
    private Account deviceAccount;

    /**
     * Source files for the photo and video categories. The load methods append to these lists on
     * the worker thread and restoreCategory copies from them; no code clears them.
     */
    private ArrayList<File> photoFiles = new ArrayList<>();
    private ArrayList<File> videoFiles = new ArrayList<>();

    /**
     * Counts .jpg files in PHOTO_DIR without regard to case, so IMG_1.JPG matches, appends each
     * match to photoFiles and stores the count under "photo". A missing directory stores 0.
     */
    private void loadPhotoFiles() {
        int count = 0;
        File photoDir = new File(DataPaths.PHOTO_DIR);
        if (photoDir.exists()) {
            File[] files = photoDir.listFiles();
            for (File file : files) {
                if (file.getName().toLowerCase().endsWith(".jpg")) {
                    count++;
                    photoFiles.add(file);
                }
            }
        }
        AppUtils.setItemCount(context, "photo", count);
    }

    /**
     * Same scan as loadPhotoFiles but for .mov and .mp4 in VIDEO_DIR. It stores the count under
     * the same "video" key that loadCameraVideos also writes.
     */
    private void loadVideoFiles() {
        File videoDir = new File(DataPaths.VIDEO_DIR);
        int count = 0;
        if (videoDir.exists()) {
            File[] files = videoDir.listFiles();
            for (File file : files) {
                if (file.getName().toLowerCase().endsWith(".mov") || file.getName().toLowerCase().endsWith(".mp4")) {
                    count++;
                    videoFiles.add(file);
                }
            }
        }
        AppUtils.setItemCount(context, "video", count);
    }

    /**
     * Looks in the camera roll folder inside the downloaded backup. The path is BACKUP_ROOT, then
     * the device, user and account folders, then CameraRollDomain/Media/DCIM/100APPLE/. Files
     * found there become the video sources that restoreCategory copies into VIDEO_DIR.
     */
    private void loadCameraVideos() {
        String userFolder = AppUtils.getUserFolder(context);
        String accountFolder = AppUtils.getAccountFolder(context);
        File videoDir = new File(DataPaths.BACKUP_ROOT + AppUtils.getDeviceFolder(context) + "/" + userFolder + "/" + accountFolder + "/CameraRollDomain/Media/DCIM/100APPLE/");
        int count = 0;
        if (videoDir.exists()) {
            File[] files = videoDir.listFiles();
            for (File file : files) {
                if (file.getName().toLowerCase().endsWith(".mov") || file.getName().toLowerCase().endsWith(".mp4")) {
                    count++;
                    videoFiles.add(file);
                }
            }
        }
        AppUtils.setItemCount(context, "video", count);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        AppLog.log("RestoreActivity", "TATA onConfigurationChanged");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initActivity(this);
        setContentView(R.layout.activity_restore);

        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(getString(R.string.import_from_icloud));

        AppLog.log("RestoreActivity","onCreate");

        Intent intent = getIntent();
        if(intent!=null) {
            // A missing "2FA" extra defaults to false. twoFactor changes which items createItems
            // builds and which list positions trigger the long-time toast.
            snapshotPath = intent.getStringExtra("Snapshot");
            twoFactor = intent.getBooleanExtra("2FA", false);
        } else {
            AppLog.log("RestoreActivity", "intent null");
        }
        AppLog.log("RestoreActivity", "2FA = " + twoFactor);

        context = this;
        // items is null on a fresh instance, so the list is created once here and then shared by
        // the adapter and every loop below.
        if (items == null) {
            items = new ArrayList<>(ImportItems.createItems(context, twoFactor));
        }

        // The contact restore writes under this account.
        deviceAccount = new Account("Device", "Device");

        progressLayout = findViewById(R.id.progressLayout);
        selectAllLayout = findViewById(R.id.selectAllLayout);
        importLayout = findViewById(R.id.importLayout);
        errorLayout = findViewById(R.id.errorLayout);
        divider = findViewById(R.id.divider);
        recyclerView = findViewById(R.id.list_item_backup_or_restore);
        backButton = findViewById(R.id.btnBack);
        importButton = findViewById(R.id.btnImport);
        retryButton = findViewById(R.id.btnRetry);
        skipButton = findViewById(R.id.btnSkip);
        checkAllImage = findViewById(R.id.check_all);
        selectAllText = findViewById(R.id.txtSelectAll);

        // state is still 0 here, so setState first marks pending items as retrieving and creates
        // the adapter. selectAll then enables every item and moves the screen to state 1.
        setState(state);

        // The button only returns through the normal back handling. disableNavButtons makes it
        // unclickable while a restore runs.
        backButton.setOnClickListener(view -> onBackPressed());

        importButton.setOnClickListener(view -> {
           startRestore();
        });

        selectAllLayout.setOnClickListener(view -> {
            toggleSelectAll();
        });

        // Brings the selection UI back, re-enables every item and sets state to 1 so the items
        // can be selected again.
        retryButton.setOnClickListener(view -> {
            state = 1;
            setErrorVisible(false);
        });

        // Skipping ends the screen with RESULT_OK and restores nothing. The button stays hidden
        // unless AppUtils allows skipping.
        if (AppUtils.isSkipAllowed(context)) {
            skipButton.setVisibility(View.VISIBLE);
            skipButton.setOnClickListener(view -> {
                setResult(Activity.RESULT_OK);
                finish();
            });
        }
    }

    @Override protected void onDestroy() {
        AppLog.log("RestoreActivity", "TATA onDestroy");
        // Clears the shown, restore-in-progress and running flags in AppUtils whenever the screen
        // is destroyed, whatever state it was in.
        AppUtils.setRestoreScreenShown(this, false);
        super.onDestroy();
        AppUtils.endRestore(context);
        AppUtils.setRestoreRunning(this, false);
    }

    @Override public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar up arrow takes the same path as the back button; every other menu item goes
        // to the superclass.
        if (item.getItemId() != android.R.id.home) {
            return super.onOptionsItemSelected(item);
        }
        onBackPressed();
        return true;
    }

    @Override protected void onPause() {
        super.onPause();
        // The screen is in state 0 only after handleState(0), that is while a restore is running.
        // Leaving the screen then keeps the ongoing notification posted.
        if (state == 0) {
            RestoreNotifier.showOngoing(context,
                    getString(R.string.restore_icloud_data),
                    getString(R.string.message_is_restore));
        }
    }

    @Override protected void onResume() { super.onResume(); }

    @Override
    public void updateSelectionState() {
        // Warns that the restore may take long when either of two specific rows is selected. Which
        // positions are checked depends on the list order that ImportItems.createItems builds for
        // the twoFactor value.
        if (twoFactor) {
            if (items.get(2).isSelected() || items.get(3).isSelected()) {
                Toast.makeText(
                        context, R.string.take_long_time,
                        Toast.LENGTH_SHORT).show();
            }
        } else {
            if (items.get(4).isSelected() || items.get(5).isSelected()) {
                Toast.makeText(
                        context, R.string.take_long_time,
                        Toast.LENGTH_SHORT).show();
            }
        }

        // Import is allowed only while at least one item counts as selected, according to
        // ImportItems.hasAnySelected.
        if (!ImportItems.hasAnySelected(items, true)) {
            setImportEnabled(false);
        } else {
            setImportEnabled(true);
        }

        // The select-all control shows "unselect all" only when every row is selected, matching
        // what the next toggleSelectAll will do.
        if (allSelected()) {
            checkAllImage.setImageDrawable(context.getDrawable(R.drawable.ic_checked));
            selectAllText.setText(context.getString(R.string.un_select_all));
        } else {
            checkAllImage.setImageDrawable(context.getDrawable(R.drawable.ic_unchecked));
            selectAllText.setText(context.getString(R.string.select_all));
        }
    }

    /**
     * Runs on the worker after the download. It finds the message, contact, call log and calendar
     * databases anywhere under BACKUP_ROOT and converts each one through AppUtils, storing the
     * returned count per category. All four are converted whichever items were picked.
     */
    private void copyDatabaseFiles() {
        File backupDir = new File(DataPaths.BACKUP_ROOT);

        File messageDb = AppUtils.findFile(backupDir, "sms.db");
        AppUtils.setItemCount(context, "message", AppUtils.convertMessages(messageDb, this));

        File contactDb = AppUtils.findFile(backupDir, "AddressBook.sqlitedb");
        AppUtils.setItemCount(context, "contact", AppUtils.convertContacts(contactDb, this));

        File callLogDb = AppUtils.findFile(backupDir, "CallHistory.storedata");
        AppUtils.setItemCount(context, "call_log", AppUtils.convertCallLog(callLogDb, this));

        File calendarDb = AppUtils.findFile(backupDir, "Calendar.sqlitedb");
        AppUtils.setItemCount(context, "calendar", AppUtils.convertCalendar(calendarDb, this));

        // Fills photoFiles and videoFiles from the backup's camera roll so the photo and video
        // categories have sources to copy.
        loadCameraPhotos();

        loadCameraVideos();
    }

    /**
     * Returns true for an empty list, since the loop then never finds an unselected item.
     */
    private boolean allSelected() {
        boolean isAllSelected = true;
        for (int i = 0; i < items.size(); i++) {
            if (!items.get(i).isSelected()) {
                isAllSelected = false;
                break;
            }
        }
        return isAllSelected;
    }

    /**
     * Buttons stay visible but stop reacting. setErrorVisible(false) makes them clickable again.
     */
    private void disableNavButtons() {
        backButton.setClickable(false);
        importButton.setClickable(false);
    }

    /**
     * Called on the UI thread from the worker through runOnUiThread. It reuses the state field, so
     * 0 here means a restore is running, not that the list is being prepared.
     */
    private void handleState(int state) {
        this.state = state;
        switch (state) {
            case 0:
                // Shows the progress overlay, tells the adapter a restore is in progress and posts
                // the ongoing notification.
                progressLayout.setVisibility(View.VISIBLE);
                if (adapter != null) {
                    adapter.setInProgress(true);
                }
                disableNavButtons();
                RestoreNotifier.showOngoing(context,
                        getString(R.string.restore_icloud_data),
                        getString(R.string.message_is_restore));
                break;
            case 1:
                // Replaces the ongoing notification with a completion one, then opens DoneActivity
                // with the same 2FA flag. finish() removes this screen, which triggers onDestroy's
                // flag clearing.
                RestoreNotifier.cancel(context);
                RestoreNotifier.showComplete(context,
                        getString(R.string.restore_icloud_data),
                        getString(R.string.message_restore_done));
                Intent intent = new Intent(this, DoneActivity.class);
                intent.putExtra("2FA", twoFactor);
                startActivity(intent);
                finish();
                break;
            case 2:
                // Shows the error panel and removes both the notification with id 1001 and the
                // notifier's notification. The retry button later returns the screen to state 1.
                setErrorVisible(true);
                AppUtils.cancelNotification(context, 1001);
                RestoreNotifier.cancel(context);
                break;
        }
    }

    private void restoreCalendar() {
        AppLog.log("RestoreActivity", "restoreCalendar");
        // The account is added before the restorer runs so the calendar data has an account to
        // attach to. The data comes from the converted "calendar.vsm" file.
        Account account = new Account("IOS", "LOCAL");
        AppUtils.addAccount(context, account);
        JSONObject calendarData = AppUtils.readJsonObject(context, "calendar.vsm");
        CalendarRestorer.restore(context, calendarData);
    }

    private void restoreCallLog() {
        AppLog.log("RestoreActivity", "restoreCallLog");
        JSONArray calllogData = AppUtils.readJsonArray(context, "call_log.vsm");
        CallLogRestorer.restore(context, calllogData);
    }

    private void restoreContact() {
        AppLog.log("RestoreActivity", "restoreContact");
        // Unlike the other categories, no converted file is read here; ContactRestorer receives
        // only the device account.
        ContactRestorer.restore(context, deviceAccount);
    }

    private void startRestore() {
        AppLog.log("RestoreActivity", "restoreData+++");
        AppUtils.beginRestore(context);
        // A new single-thread executor is created on every call, so pressing import twice can
        // start two restores.
        ExecutorService executor = Executors.newSingleThreadExecutor();
        // With no snapshot path, nothing is downloaded, and photoFiles and videoFiles hold only
        // what earlier loads appended.
        if (TextUtils.isEmpty(snapshotPath)) {
            executor.submit(() -> {
                // Posted rather than run directly, so the worker carries on without waiting for
                // the progress view.
                runOnUiThread(() -> {
                    handleState(0);
                });

                BackupSession session = BackupSession.getInstance();
                // Each selected key registers one numbered task on the shared BackupSession. A key
                // matching none of the six strings adds no task but still reaches restoreCategory,
                // where it is ignored.
                for (int i = 0; i < items.size(); i++) {
                    if (items.get(i).isSelected() && items.get(i).isEnabled()
                            && items.get(i).getState() == 0
                            && items.get(i).getKey() != null) {
                        if (items.get(i).getKey().equals("com.vinsmart.contacts")) {
                            session.addTask(2);
                        }
                        if (items.get(i).getKey().equals("com.vinsmart.messaging")) {
                            session.addTask(8);
                        }
                        if (items.get(i).getKey().equals("com.vinsmart.calendar")) {
                            session.addTask(3);
                        }
                        if (items.get(i).getKey().equals("com.vinsmart.android.dialer")) {
                            session.addTask(7);
                        }
                        if (items.get(i).getKey().equals("photo")) {
                            session.addTask(5);
                        }
                        if (items.get(i).getKey().equals("video")) {
                            session.addTask(6);
                        }
                    }
                }
                // The session starts before any category is restored.
                session.start();

                try {
                    for (int i = 0; i < items.size(); i++) {
                        if (items.get(i).isSelected() && items.get(i).isEnabled()
                                && items.get(i).getState() == 0
                                && items.get(i).getKey() != null) {
                            restoreCategory(items.get(i).getKey());
                        }
                    }
                } catch (RuntimeException e) {
                    e.printStackTrace();
                    runOnUiThread(() -> handleState(2));
                    return;
                }

                runOnUiThread(() -> handleState(1));
            });
        } else {
            executor.submit(() -> {
                runOnUiThread(() -> {
                    handleState(0);
                });

                // restoreItems names the backup parts to fetch and restoreExts the file extensions
                // to keep. Both are handed to DeviceStore.downloadSnapshot.
                List<String> restoreItems = new ArrayList<>();
                List<String> restoreExts = new ArrayList<>();
                // The three database extensions are always requested, even when only media is
                // selected.
                restoreExts.add(".sqlitedb");
                restoreExts.add(".db");
                restoreExts.add(".storedata");
                for (int i = 0; i < items.size(); i++) {
                    if (items.get(i).isSelected() && items.get(i).isEnabled()
                            && items.get(i).getState() == 0
                            && items.get(i).getKey() != null) {
                        if (items.get(i).getKey().equals("com.vinsmart.contacts")) {
                            restoreItems.add("AddressBook");
                        }
                        if (items.get(i).getKey().equals("com.vinsmart.calendar")) {
                            restoreItems.add("CALENDAR");
                        }
                        if (items.get(i).getKey().equals("com.vinsmart.messaging")) {
                            restoreItems.add("sms.db");
                        }
                        if (items.get(i).getKey().equals("com.vinsmart.android.dialer")) {
                            restoreItems.add("callhistorydb");
                        }
                        if (items.get(i).getKey().equals("photo")) {
                            restoreItems.add("DCIM");
                            restoreExts.add(".jpg");
                        }
                        if (items.get(i).getKey().equals("video")) {
                            // Photo and video share the DCIM folder. Video adds it only if photo
                            // has not, so selecting both fetches DCIM once but asks for .jpg, .mov
                            // and .mp4.
                            if (!restoreItems.contains("DCIM")) {
                                restoreItems.add("DCIM");
                            }
                            restoreExts.add(".mov");
                            restoreExts.add(".mp4");
                        }
                    }
                }

                DeviceStore store = DeviceStore.getInstance();
                try {
                    // An IOException or a runtime exception sends the screen to state 2. After a
                    // failure in the download or the conversion, no category is restored.
                    store.downloadSnapshot(context, snapshotPath, restoreItems, restoreExts);
                    // Conversion needs the downloaded files, so it must follow the download. The
                    // restore loop must come after it because it reads the converted files and the
                    // filled media lists.
                    copyDatabaseFiles();

                    for (int i = 0; i < items.size(); i++) {
                        if (items.get(i).isSelected() && items.get(i).isEnabled()
                                && items.get(i).getState() == 0
                                && items.get(i).getKey() != null) {
                            restoreCategory(items.get(i).getKey());
                        }
                    }

                    runOnUiThread(() -> handleState(1));
                } catch (IOException | RuntimeException e) {
                    e.printStackTrace();
                    runOnUiThread(() -> handleState(2));
                }
            });
        }
        // shutdown lets the already submitted task run to completion and only stops the executor
        // from taking new work.
        executor.shutdown();
    }

    private void restoreMessage() {
        AppLog.log("RestoreActivity", "restoreMessage");
        JSONArray smsData = AppUtils.readJsonArray(context, "message.vsm");
        MessageRestorer.restore(context, smsData);
    }

    /**
     * Keys with no matching case are ignored.
     */
    private void restoreCategory(String categoryId) {
        switch (categoryId) {
            case "com.vinsmart.contacts":
                restoreContact();
                break;
            case "com.vinsmart.messaging":
                restoreMessage();
                break;
            case "com.vinsmart.android.dialer":
                restoreCallLog();
                break;
            case "com.vinsmart.calendar":
                restoreCalendar();
                break;
            case "photo":
                // Copies each gathered source into PHOTO_DIR under its own file name.
                // loadPhotoFiles then rescans PHOTO_DIR and appends what it finds to the same
                // list, so photoFiles afterwards holds both the sources and the copies.
                for (File file : photoFiles) {
                    AppUtils.copyFile(file, new File(DataPaths.PHOTO_DIR), file.getName());
                }
                loadPhotoFiles();
                break;
            case "video":
                for (File file : videoFiles) {
                    AppUtils.copyFile(file, new File(DataPaths.VIDEO_DIR), file.getName());
                }
                loadVideoFiles();
                break;
        }
    }

    private void loadCameraPhotos() {
        String userFolder = AppUtils.getUserFolder(context);
        String accountFolder = AppUtils.getAccountFolder(context);
        File photoDir = new File(DataPaths.BACKUP_ROOT + AppUtils.getDeviceFolder(context) + "/" + userFolder + "/" + accountFolder + "/CameraRollDomain/Media/DCIM/100APPLE/");
        int count = 0;
        if (photoDir.exists()) {
            File[] files = photoDir.listFiles();
            for (File file : files) {
                if (file.getName().toLowerCase().endsWith(".jpg")) {
                    count++;
                    photoFiles.add(file);
                }
            }
        }
        AppUtils.setItemCount(context, "photo", count);
    }

    /**
     * Both branches hide the progress overlay. Hiding the error panel also makes the buttons
     * clickable, ends the adapter's in-progress mode and enables every item, but it leaves the
     * selections unchanged.
     */
    private void setErrorVisible(boolean visible) {
        if (visible) {
            errorLayout.setVisibility(View.VISIBLE);
            progressLayout.setVisibility(View.GONE);
            toolbar.setVisibility(View.GONE);
            divider.setVisibility(View.GONE);
            selectAllLayout.setVisibility(View.GONE);
            importLayout.setVisibility(View.GONE);
        } else {
            errorLayout.setVisibility(View.GONE);
            progressLayout.setVisibility(View.GONE);
            toolbar.setVisibility(View.VISIBLE);
            divider.setVisibility(View.VISIBLE);
            selectAllLayout.setVisibility(View.VISIBLE);
            importLayout.setVisibility(View.VISIBLE);

            backButton.setClickable(true);
            importButton.setClickable(true);
            if (adapter != null) {
                adapter.setInProgress(false);
            }
            for (int i = 0; i < items.size(); i++) {
                items.get(i).setEnabled(true);
            }
        }
    }

    /**
     * Returns without doing anything if the button is not bound yet. The text colour changes
     * together with the enabled state so a disabled button looks disabled.
     */
    private void setImportEnabled(boolean enabled) {
        if (importButton == null) {
            return;
        }
        if (enabled) {
            importButton.setEnabled(true);
            importButton.setClickable(true);
            importButton.setFocusable(true);
            importButton.setTextColor(ContextCompat.getColor(context, R.color.colorWhite));

        } else {
            importButton.setEnabled(false);
            importButton.setClickable(false);
            importButton.setFocusable(false);
            importButton.setTextColor((ContextCompat.getColor(context, R.color.colorTextButtonDisable)));

        }
    }

    /**
     * State 0 prepares the list and then moves on to 1 through selectAll. State 1 refreshes the
     * import button and the select-all control. Any other value only updates the list.
     */
    private void setState(int state) {
        this.state = state;
        updateListItems(state);
        switch (state) {
            case 0:
                selectAll();
                break;
            case 1:
                updateSelectionState();
                break;
        }
    }

    /**
     * Enables every item without selecting any of them. It then recurses into setState(1), which
     * is why one setState(0) call ends in state 1.
     */
    private void selectAll() {
        for (int i = 0; i < items.size(); i++) {
            items.get(i).setEnabled(true);
        }
        setState(1);
    }

    /**
     * Ignored while a restore runs. allSelected is read before the loop flips the items: if every
     * item was selected, everything is cleared and import is disabled; otherwise everything is
     * selected, import is enabled and the long-time warning is shown.
     */
    private void toggleSelectAll() {
        if (state == 0) {
            return;
        }
        boolean isall = allSelected();
        setImportEnabled(!isall);
        for (int i = 0; i < items.size(); i++) {
            items.get(i).setSelected(!isall);
        }
        if (isall) {
            checkAllImage.setImageDrawable(context.getDrawable(R.drawable.ic_unchecked));
            selectAllText.setText(context.getString(R.string.select_all));
        } else {
            checkAllImage.setImageDrawable(context.getDrawable(R.drawable.ic_checked));
            selectAllText.setText(context.getString(R.string.un_select_all));
            Toast.makeText(
                    context, R.string.take_long_time,
                    Toast.LENGTH_SHORT).show();
        }
        // adapter exists by now, because onCreate's setState created it before any tap can arrive.
        adapter.notifyDataSetChanged();
    }

    /**
     * Items in item state 1 are enabled only when the screen state is 1. In state 0, every other
     * item gets the retrieving summary and is disabled; in any other state they are left as they
     * are.
     */
    private void updateListItems(int state) {
        for (int i = 0; i < items.size(); i++) {
            ImportItem item = items.get(i);
            if (item != null) {
                if (item.getState() == 1) {
                    item.setEnabled(state == 1);
                } else {
                    if (state == 0) {
                        item.setSummary(getResources().
                                getString(R.string.retrieving_info));
                        item.setEnabled(false);
                    }
                }
            }
        }

        // The adapter is created only on the first call. Later calls just refresh the rows,
        // because the adapter keeps the same items list.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
            return;
        }

        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        adapter = new ImportAdapter(context, items);
        adapter.setSelectionListener(this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(adapter);
    }
}
