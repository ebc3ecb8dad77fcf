package com.obritra.android.movetovsmart.utils

import java.text.DecimalFormat
import kotlin.math.log10
import kotlin.math.pow

/**
 * Builds and parses content for QR Code
 * */
class StringUtils {
    companion object {
        const val NEARBY_TYPE = "miOJYu1LmEGjWkj/IAAQ1Q=="
        private const val WIFI_DIRECT_TYPE = "W"

        private const val USER_NAME = "username"
        private const val ENDPOINT_NAME = "endpoint"
        private const val DEVICE_NAME = "devicename"


        /**
         * @param userName      user name of local device
         * @param endpointName  endpoint name of local device
         *
         * @return content for QR Code
         * */
        fun buildContentForQRCode(userName: String, endpointName: String): String {
            // The segment layout must match parseContentFromQRCode: ';' separates segments and the
            // first ':' ends each key.
            return "$NEARBY_TYPE;$USER_NAME:$userName;$ENDPOINT_NAME:$endpointName"
        }

        /**
         * Get username, endpoint name and device name from Content
         * Data in content always in form:
         *      "username:user_name"
         *      "endpoint:endpoint_name"
         *      "devicename:device_name"
         * */
        fun parseContentFromQRCode(text: String): Triple<String?, String?, String?> {
            val splits = text.split(";")
            var userName = ""
            var endpoint = ""
            var deviceName = ""
            if (splits.isNotEmpty()) {
                val type = splits[0]

                // Get user name, endpoint name
                // The content always has data in the following form
                // Data of NEARBY_TYPE
                //      "${NEARBY_TYPE};username:user_name;endpoint:endpoint_name"
                // Data of WIFI_DIRECT_TYPE
                //      "${WIFI_DIRECT_TYPE};devicename:device_name"
                for (item in splits) {
                    // Every segment is matched by prefix. A repeated key overwrites the earlier
                    // value, and a segment with no ':' yields the whole segment, since indexOf
                    // returns -1.
                    if (item.startsWith(USER_NAME))
                        userName = item.substring(item.indexOf(":") + 1)

                    if (item.startsWith(ENDPOINT_NAME))
                        endpoint = item.substring(item.indexOf(":") + 1)

                    if (item.startsWith(DEVICE_NAME))
                        deviceName = item.substring(item.indexOf(":") + 1)
                }

                // A NEARBY_TYPE result keeps "" rather than null for an absent field; an unknown
                // type returns all nulls.
                when (type) {
                    NEARBY_TYPE -> {
                        return Triple(userName, endpoint, null)
                    }
                    WIFI_DIRECT_TYPE -> {
                        return Triple(null, null, deviceName)
                    }
                }
            }
            return Triple(null, null, null)
        }


        fun humanReadableFileSize(bytes: Long): String {
            if (bytes <= 0) return "0"
            val units = arrayOf("B", "kB", "MB", "GB", "TB")
            // The exponent uses base 1000. For 1,500,000 bytes, log10 is 6.18 and 6.18 / 3 gives
            // 2, so the result is "1.5 MB". For 999 bytes it gives 0, so "999 B".
            val digitGroups = (log10(bytes.toDouble()) / log10(1000.0)).toInt()

            return DecimalFormat("#,##0.#").format(
                bytes / 1000.0.pow(digitGroups.toDouble())
            ) + " " + units[digitGroups]
        }
    }
}
