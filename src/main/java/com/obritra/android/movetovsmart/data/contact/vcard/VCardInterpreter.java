package com.obritra.android.movetovsmart.data.contact.vcard;

import java.util.List;

/**
 * Receives what VCardParser_V21 reads: the start and the end of each vCard and every property in
 * between.
 */
public interface VCardInterpreter {
    void onEntryStarted();

    /**
     * name is upper case without its group. types holds the parameters other than ENCODING and
     * CHARSET ("HOME", "PREF", "X-label", a TYPE= value). values are the ";"-separated fields,
     * unescaped and decoded. bytes holds the decoded BASE64 data, else it is null.
     */
    void onPropertyCreated(String name, List<String> types, List<String> values, byte[] bytes);

    void onEntryEnded();
}
