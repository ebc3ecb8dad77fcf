package com.obritra.android.movetovsmart.ui.modules.receiver

import com.google.gson.reflect.TypeToken
import com.obritra.android.movetovsmart.data.models.ImportUserDataModel

/**
 * Gson may yield a null list or null entries for this type.
 */
class ImportListType : TypeToken<List<ImportUserDataModel?>?>() {

}
