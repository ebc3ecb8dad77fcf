package com.obritra.android.movetovsmart.data.contact.vcard;

import android.util.Base64;

import com.obritra.android.movetovsmart.data.contact.vcard.exception.VCardException;
import com.obritra.android.movetovsmart.data.contact.vcard.exception.VCardInvalidLineException;
import com.obritra.android.movetovsmart.data.contact.vcard.exception.VCardNestedException;
import com.obritra.android.movetovsmart.data.contact.vcard.exception.VCardVersionException;

import org.apache.commons.codec.DecoderException;
import org.apache.commons.codec.net.QuotedPrintableCodec;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Reads vCard 2.1 text and reports each vCard and its properties to a VCardInterpreter. Values may
 * be quoted-printable or BASE64 and in any CHARSET; text without a CHARSET is read as UTF-8.
 * Lines outside BEGIN:VCARD and END:VCARD are skipped.
 */
public class VCardParser_V21 {

    /**
     * vcardType is taken in the callers' form; this parser reads a single dialect.
     */
    public VCardParser_V21(int vcardType) {
    }

    /**
     * Throws VCardInvalidLineException for a line without ":", VCardNestedException for a vCard
     * inside another and VCardVersionException for a VERSION other than 2.1. Entries completed
     * before the error have already been reported.
     */
    public void parse(InputStream is, VCardInterpreter interpreter) throws IOException, VCardException {
        // Latin-1 keeps every byte as one char, so each value is decoded later in its own charset.
        BufferedReader reader = new BufferedReader(new InputStreamReader(is, StandardCharsets.ISO_8859_1));
        boolean inEntry = false;
        String next = reader.readLine();
        while (next != null) {
            String line = next;
            next = reader.readLine();
            if (line.trim().isEmpty()) {
                continue;
            }
            int colon = line.indexOf(':');
            if (colon < 0) {
                throw new VCardInvalidLineException("No colon in line: " + line);
            }
            String[] head = decode(line.substring(0, colon), "UTF-8", false).split(";");
            String name = head[0].trim().toUpperCase(Locale.ROOT);
            name = name.substring(name.lastIndexOf('.') + 1);
            String encoding = "";
            String charset = "UTF-8";
            List<String> types = new ArrayList<>();
            for (int i = 1; i < head.length; i++) {
                String param = head[i].trim();
                String key = param.contains("=") ? param.substring(0, param.indexOf('=')).toUpperCase(Locale.ROOT) : "";
                String value = param.substring(param.indexOf('=') + 1);
                if (key.equals("ENCODING") || value.equalsIgnoreCase("QUOTED-PRINTABLE") || value.equalsIgnoreCase("BASE64")) {
                    encoding = value.toUpperCase(Locale.ROOT);
                } else if (key.equals("CHARSET")) {
                    charset = value;
                } else {
                    for (String type : value.split(",")) {
                        types.add(type.trim());
                    }
                }
            }
            boolean quotedPrintable = encoding.equals("QUOTED-PRINTABLE");
            boolean base64 = encoding.equals("BASE64") || encoding.equals("B");
            // Unfold: a quoted-printable line ending in "=" goes on in the next line, BASE64 data
            // runs until a blank line or the next property, and other lines go on in lines that
            // begin with a space or a tab.
            StringBuilder value = new StringBuilder(line.substring(colon + 1));
            while (next != null) {
                if (quotedPrintable && value.length() > 0 && value.charAt(value.length() - 1) == '=') {
                    value.setLength(value.length() - 1);
                    value.append(next);
                } else if (base64 && !next.trim().isEmpty() && next.indexOf(':') < 0) {
                    value.append(next.trim());
                } else if (!base64 && (next.startsWith(" ") || next.startsWith("\t"))) {
                    value.append(next.substring(1));
                } else {
                    break;
                }
                next = reader.readLine();
            }

            if (name.equals("BEGIN") && value.toString().trim().equalsIgnoreCase("VCARD")) {
                if (inEntry) {
                    throw new VCardNestedException("A vCard inside a vCard is not supported");
                }
                inEntry = true;
                interpreter.onEntryStarted();
            } else if (name.equals("END") && inEntry) {
                inEntry = false;
                interpreter.onEntryEnded();
            } else if (name.equals("VERSION")) {
                if (!value.toString().trim().equals("2.1")) {
                    throw new VCardVersionException("vCard version " + value + " is not 2.1");
                }
            } else if (inEntry) {
                byte[] bytes = base64 ? Base64.decode(value.toString(), Base64.DEFAULT) : null;
                List<String> values = new ArrayList<>();
                if (!base64) {
                    // Fields are split at each ";" that no backslash escapes, then decoded.
                    StringBuilder field = new StringBuilder();
                    for (int i = 0; i <= value.length(); i++) {
                        char c = i < value.length() ? value.charAt(i) : ';';
                        if (c == '\\' && i + 1 < value.length()) {
                            field.append(value.charAt(++i));
                        } else if (c == ';') {
                            values.add(decode(field.toString(), charset, quotedPrintable));
                            field.setLength(0);
                        } else {
                            field.append(c);
                        }
                    }
                }
                interpreter.onPropertyCreated(name, types, values, bytes);
            }
        }
    }

    /**
     * raw holds one byte per char, as read. Invalid quoted-printable makes the line invalid.
     */
    private static String decode(String raw, String charset, boolean quotedPrintable) throws VCardException {
        byte[] bytes = raw.getBytes(StandardCharsets.ISO_8859_1);
        if (quotedPrintable) {
            try {
                bytes = QuotedPrintableCodec.decodeQuotedPrintable(bytes);
            } catch (DecoderException e) {
                throw new VCardInvalidLineException("Invalid quoted-printable: " + raw);
            }
        }
        return new String(bytes, Charset.forName(charset));
    }
}
