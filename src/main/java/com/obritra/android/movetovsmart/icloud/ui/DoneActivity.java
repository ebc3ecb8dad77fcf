/*
 * Shows the summary screen after an import finishes. onCreate builds the list of imported item
 * types once, then refreshList relabels each item with its imported count and attaches or redraws
 * the RecyclerView adapter. When the screen is created it also deletes the temporary data
 * directory and marks the import as finished. The Done button stores a result code through
 * AppUtils and closes the whole task; Up closes the task without storing anything.
 */
package com.obritra.android.movetovsmart.icloud.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obritra.android.movetovsmart.R;
import com.obritra.android.movetovsmart.util.AppUtils;
import com.obritra.android.movetovsmart.util.ImportItem;
import com.obritra.android.movetovsmart.util.ImportItems;
import com.obritra.android.movetovsmart.transfer.icloud.storage.DataPaths;

import java.io.File;
import java.util.ArrayList;

public class DoneActivity extends BaseActivity {

    /**
     * Filled once in onCreate from ImportItems. refreshList edits the titles of these same objects
     * in place, so the adapter built over this list shows the new titles after a notify.
     */
    private ArrayList<ImportItem> items;
    private RecyclerView recyclerView;
    private ImportAdapter adapter;
    private Toolbar toolbar;
    private Context context;
    /**
     * Read from the "2FA" intent extra and false when that extra is absent; it is passed to
     * ImportItems.getImportedItems to choose which items are listed.
     */
    private boolean twoFactorAuth = false;

    /**
     * For each non-null item, the type string picks a count key, and the title becomes "<count>
     * <label>". For example, a "com.vinsmart.contacts" item with 12 imported contacts gets 12
     * followed by a space and the contacts string. Items whose type matches no case keep their
     * existing title.
     */
    private void refreshList() {
        for (int i = 0; i < items.size(); i++) {
            ImportItem item = items.get(i);
            if (item != null) {
                switch (items.get(i).getType()) {
                    case "com.vinsmart.contacts":
                        item.setTitle(AppUtils.getImportedCount(context, "contact") + " " +
                                getString(R.string.contacts));
                        break;

                    case "com.vinsmart.messaging":
                        item.setTitle(AppUtils.getImportedCount(context, "message") + " " +
                                getString(R.string.messages));
                        break;
                    case "com.vinsmart.android.dialer":
                        item.setTitle(AppUtils.getImportedCount(context, "call_log") + " " +
                                getString(R.string.call_log));
                        break;

                    case "photo":
                        item.setTitle(AppUtils.getImportedCount(context, "photo") + " " +
                                getString(R.string.photos));
                        break;

                    case "video":
                        item.setTitle(AppUtils.getImportedCount(context, "video") + " " +
                                getString(R.string.videos));
                        break;

                    case "com.vinsmart.calendar":
                        item.setTitle(AppUtils.getImportedCount(context, "calendar") + " " +
                                getString(R.string.calendar));
                        break;
                }
            }
        }

        // The adapter is null only on the first call, so the layout manager and adapter are
        // attached once. Later calls only redraw the rows.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        } else {
            LinearLayoutManager llm = new LinearLayoutManager(context);
            adapter = new ImportAdapter(context, items, true);
            recyclerView.setLayoutManager(llm);
            recyclerView.setHasFixedSize(true);
            recyclerView.setAdapter(adapter);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initWindow(this);
        setContentView(R.layout.activity_done);

        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(getString(R.string.import_from_icloud));

        // Must be set before getImportedItems and refreshList, which both use it; otherwise they
        // would receive null.
        context = this;

        Intent intent = getIntent();
        if (intent != null) {
            twoFactorAuth = intent.getBooleanExtra("2FA", false);
        }

        recyclerView = findViewById(R.id.listImported);

        if (items == null) {
            items = new ArrayList<>(ImportItems.getImportedItems(context, twoFactorAuth));
        }

        // recyclerView has to be looked up first, because the first refreshList call attaches the
        // adapter to it.
        refreshList();

        findViewById(R.id.btnDone).setOnClickListener(v -> {
            // The code is saved before the task closes. MainActivity reads it back with
            // AppUtils.getResultCode after request 9999 and uses it as its own result.
            AppUtils.saveResultCode(DoneActivity.this, 1000);
            finishAndRemoveTask();
        });

        // Runs each time this screen is created, after the list has been built.
        AppUtils.cleanUp(new File(DataPaths.tempDirPath));
        AppUtils.setImportFinished(this, true);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Up closes the whole task like Done, but skips saving the result code.
        if (item.getItemId() == android.R.id.home) {
            finishAndRemoveTask();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
