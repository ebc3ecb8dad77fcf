/*
 * Lets the user pick one backup entry from a list and then opens RestoreActivity for it. The "WS"
 * intent extra chooses the source. When it is set, the list is the session's device list.
 * Otherwise it is every snapshot list from DeviceStore's device map, joined into one flat list.
 * The adapter calls back onSelectionChanged, which enables the download button only while
 * something is selected. The download handler either asks the session's device selector to take
 * the chosen device, or turns the flat position into a snapshot number that it passes as the
 * "Snapshot" extra.
 */
package com.obritra.android.movetovsmart.icloud.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obritra.android.movetovsmart.AppLog;
import com.obritra.android.movetovsmart.R;
import com.obritra.android.movetovsmart.transfer.backup.model.BackupDevice;
import com.obritra.android.movetovsmart.transfer.backup.model.BackupSnapshot;
import com.obritra.android.movetovsmart.transfer.DeviceStore;
import com.obritra.android.movetovsmart.transfer.webservice.BackupSession;
import com.obritra.android.movetovsmart.transfer.webservice.AppleDevice;
import com.obritra.android.movetovsmart.util.AppUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class SelectAppleDeviceActivity extends BaseActivity implements DeviceAdapter.SelectionListener{

    private RecyclerView recyclerView;
    private Button cancelButton;
    private Button downloadButton;
    private Button skipButton;
    private Context context;
    private DeviceAdapter adapter;
    /**
     * Maps each backup device to its snapshots; a null map means nothing is stored, and the
     * empty-state layout is shown.
     */
    private Map<BackupDevice, List<BackupSnapshot>> appleDevices;
    private DeviceStore deviceStore;
    /**
     * All snapshot lists joined in the map's iteration order; adapter positions index into this,
     * and the download handler walks appleDevices.values() in that same order to map a position
     * back.
     */
    private List<BackupSnapshot> flatDevices;
    /**
     * Decides which list backs the adapter and which branch of the download handler runs.
     */
    private boolean fromSession = false;
    private ArrayList<AppleDevice> devices;

    /**
     * Replaces the list with the no-device layout and sets up the toolbar with an up arrow, which
     * onOptionsItemSelected treats as back.
     */
    private void showNoDevice(){
        setSupportActionBar(findViewById(R.id.toolbar));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(getString(R.string.import_from_icloud));

        findViewById(R.id.noDeviceLayout).setVisibility(View.VISIBLE);
        findViewById(R.id.normalLayout).setVisibility(View.GONE);
    }

    @Override
    public void onSelectionChanged() {
        // A negative selected position means no row is chosen, so download is disabled and its
        // text greyed.
        if(adapter.getSelectedPosition() < 0) {
            downloadButton.setEnabled(false);
            downloadButton.setTextColor(ContextCompat.getColor(context, R.color.colorTextButtonDisable));
        } else {
            downloadButton.setEnabled(true);
            downloadButton.setTextColor(ContextCompat.getColor(context, R.color.colorWhite));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initLanguage(this);
        setContentView(R.layout.activity_select_apple_device);

        context = this;
        recyclerView = findViewById(R.id.lv_list_item);
        cancelButton = findViewById(R.id.btn_cancel);
        downloadButton = findViewById(R.id.btn_download);
        skipButton = findViewById(R.id.btnSkip);

        fromSession = getIntent().getBooleanExtra("WS", false);

        if(fromSession) {
            BackupSession bs = BackupSession.getInstance();
            AppLog.debug("SelectAppleDeviceActivity", "Device size = " + bs.getDevices().size());
            devices = bs.getDevices();
            // On a new instance adapter is still null here, so the else branch builds the list.
            if (adapter != null) adapter.notifyDataSetChanged();
            else {
                //Step 1. create LinearLayoutManager
                LinearLayoutManager layoutManager = new LinearLayoutManager(context);

                adapter = new DeviceAdapter(context, devices, true);
                adapter.setSelectionListener(this);

                //Step 3. Define and Set layout's manager to RecyclerView
                recyclerView.setLayoutManager(layoutManager);

                //Step 4. We don't change the number of list's item.

                recyclerView.setHasFixedSize(true);
                //Step 5. Set RecyclerView.Adapter
                recyclerView.setAdapter(adapter);
            }

        } else {
            deviceStore = DeviceStore.getInstance();
            appleDevices = DeviceStore.getDeviceMap();

            // A null map shows the empty-state layout instead of the list.
            if (appleDevices == null) {
                showNoDevice();
            }
            else {
                flatDevices = new ArrayList<>();
                // Concatenates every device's snapshots so the adapter sees one list.
                appleDevices.values().forEach(list -> flatDevices.addAll(list));
                // An empty map, or one whose lists are all empty, also shows the empty-state
                // layout.
                if(flatDevices.size() > 0) {
                    if (adapter != null) adapter.notifyDataSetChanged();
                        else {
                            //Step 1. create LinearLayoutManager
                            LinearLayoutManager layoutManager = new LinearLayoutManager(context);

                            adapter = new DeviceAdapter(context, flatDevices);
                            adapter.setSelectionListener(this);

                            //Step 3. Define and Set layout's manager to RecyclerView
                            recyclerView.setLayoutManager(layoutManager);

                            //Step 4. We don't change the number of list's item.

                            recyclerView.setHasFixedSize(true);
                            //Step 5. Set RecyclerView.Adapter
                            recyclerView.setAdapter(adapter);
                        }
                }
                else {
                    showNoDevice();
                }
            }
        }
        // Download starts disabled until onSelectionChanged reports a selection.
        downloadButton.setEnabled(false);
        downloadButton.setTextColor(ContextCompat.getColor(context, R.color.colorTextButtonDisable));

        cancelButton.setOnClickListener(view -> finish());

        downloadButton.setOnClickListener(view -> {
            if(fromSession) {
                AppLog.debug("SelectAppleDeviceActivity","select: " + adapter.getSelectedPosition());
                // On success RestoreActivity starts and this screen closes; on failure the result
                // is only logged and the user stays here to pick again.
                if(BackupSession.getInstance().deviceSelector.selectDevice(devices.get(adapter.getSelectedPosition()))) {
                    startActivity(new Intent(context, RestoreActivity.class));
                    finish();
                } else {
                    AppLog.error("SelectAppleDeviceActivity","FAIL");
                }

            } else {
                AppLog.debug("SelectAppleDeviceActivity", "select: " + adapter.getSelectedPosition());

                AppUtils.saveSelectedDevice(context, adapter.getSelectedDevice());

                if(adapter.getSelectedPosition() < 0) return;

                // The snapshot number is one-based within the chosen device's own snapshot list.
                int index = adapter.getSelectedPosition();
                // Example: lists of sizes 2 and 3 with flat position 3. 3 is not below 2, so index
                // becomes 1. 1 is below 3, so the loop stops and the extra is "2", the second
                // snapshot of the second device.
                for (List<BackupSnapshot> list : appleDevices.values()) {
                    if (index < list.size()) break;
                    index -= list.size();
                }
                String snapshot = "" + (index + 1);
                Intent intent = new Intent(context, RestoreActivity.class);
                intent.putExtra("Snapshot", snapshot);
                startActivity(intent);
                finish();
            }
        });

        // The skip button stays hidden unless skipping is allowed; skipping returns RESULT_OK to
        // the caller.
        if(AppUtils.isSkipAllowed(context)) {
            skipButton.setVisibility(View.VISIBLE);
            skipButton.setOnClickListener(v -> {
                setResult(Activity.RESULT_OK);
                finish();
            });
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's home (up) item acts as back; any other item goes to the base class.
        int id = item.getItemId();
        if(id != android.R.id.home)
            return super.onOptionsItemSelected(item);
        this.onBackPressed();
        return true;
    }
}
