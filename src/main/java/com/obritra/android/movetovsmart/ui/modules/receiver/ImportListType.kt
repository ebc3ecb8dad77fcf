package com.obritra.android.movetovsmart.ui.modules.receiver

import com.google.gson.reflect.TypeToken
import com.obritra.android.movetovsmart.data.models.ImportUserDataModel

/**
 * Subclassing keeps the generic type at runtime so Gson can read it.
 * Gson may yield a null list or null entries for this type.
 */
class ImportListType : TypeToken<List<ImportUserDataModel?>?>() {

}
