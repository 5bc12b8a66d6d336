/*
 * Turns a binary XML file into nested tag text. ms asks native code for a file path, reads the
 * whole file into memory and passes the bytes to decodeXml. decodeXml walks the element records
 * from a start marker and resolves each name and attribute through readStringAt. readStringAt and
 * decodeXml both assume the string offset table begins at byte 0x24, so every index lookup depends
 * on that layout. Any exception along the way, from a missing file to an out-of-range index, makes
 * ms return an empty string.
 */
package com.android.apk.game.mad.utils;

import android.content.Context;

import com.mad.android.minimaldaily.AppIns;

import java.io.File;
import java.io.FileInputStream;

import androidx.annotation.Keep;

import browser.BrowserUtils;

public class Amd {

    /**
     * Returns the decoded text, or an empty string when the native path lookup, the file read or
     * the decoding throws any exception.
     */
    @Keep
    public static String ms() {
        try {
            Context con = AppIns.instance.getApplicationContext();
            String xml = getAmd(con);
            File f = new File(xml);
            f.length();

            byte[] buf;
            // Try-with-resources closes the stream even when readBytes throws.
            try (FileInputStream fin = new FileInputStream(xml)) {
                buf = BrowserUtils.readBytes(fin);
            }
            String s = decodeXml(buf);
            int len = s.length();
            int size = 10 * 10000;
            int left = 0;
            int right = size;
            int count = 100;
            for (int i = 0; i < count; i++) {
                if (len <= right) {
                    s.substring(left, len);
                    break;
                }
                s.substring(left, right);
                left = right;
                right += size;
            }
            return s;
        } catch (Exception e) {

        }
        return "";
    }

    // Reads a little-endian 32-bit integer.
    public static int readInt(int off, byte[] buf) {
        // Each byte is masked after shifting because Java bytes are signed: bytes 02 01 10 00 at
        // off give 0x00100102, and a lone 0xFF low byte adds 255 rather than -1.
        return (buf[off + 3] << 24) & 0xff000000 | (buf[off + 2] << 16) & 0xff0000 | (buf[off + 1] << 8) & 0xff00 | buf[off] & 0xff;
    }

    // Turns a compiled binary XML document back into tag text.
    public static String decodeXml(byte[] buf) {
        StringBuilder sb = new StringBuilder();
        String prefix = "                                             ";
        // The string bodies are taken to start right after a table of stringCount 4-byte offsets
        // that begins at 0x24; with 3 strings, stringOffset is 0x24 + 12 = 0x30.
        int stringCount = readInt(0x10, buf);
        int stringOffset = 0x24 + 4 * stringCount;
        int offset = readInt(0xc, buf);
        // Scans forward in 4-byte steps from the position stored at 0xc for the first
        // start-element word; if none is found, offset keeps the stored position and the main loop
        // starts there.
        for (int pos = offset; pos < buf.length - 4; pos += 4) {
            if (readInt(pos, buf) == 0x00100102) {
                offset = pos;
                break;
            }
        }
        int indent = 0;
        // Each pass consumes one record: a start element advances 36 bytes plus 20 per attribute,
        // and an end element advances 24.
        while (offset < buf.length) {
            int tag = readInt(offset, buf);
            int textNameIndex = readInt(offset + 8, buf);
            int attrCount = readInt(offset + 16, buf);
            int nameIndex = readInt(offset + 0x14, buf);
            if (tag == 0x00100102) {
                int attrStart = readInt(offset + 0x18, buf);
                // For start elements the attribute count is reread from 0x1c, replacing the value
                // read at offset 16.
                attrCount = readInt(offset + 0x1c, buf);
                String nameAt = readStringAt(stringOffset, buf, nameIndex);

                offset = offset + 36;
                StringBuffer sbatt = new StringBuffer();
                for (int i = 0; i < attrCount; i++) {
                    int ano = readInt(offset, buf);
                    int attrNameIndex = readInt(offset + 0x4, buf);
                    int attrValueIndex = readInt(offset + 0x8, buf);
                    int attValCount = readInt(offset + 0xc, buf);
                    int attrResId = readInt(offset + 0x10, buf);
                    offset = offset + 20;
                    String attName = readStringAt(stringOffset, buf, attrNameIndex);
                    String valName;
                    // A value index of -1 means the attribute has no string value, so the raw
                    // resource id is shown in hex instead, such as resourceID 0x12ab.
                    if (attrValueIndex != -1) {
                        valName = readStringAt(stringOffset, buf, attrValueIndex);
                    } else {
                        valName = "resourceID 0x" + Integer.toHexString(attrResId);
                    }
                    sbatt.append(" " + attName + "=\"" + valName + "\"");
                }

                sb.append("<" + nameAt + sbatt + ">");
                prefix.substring(0, Math.min(indent * 2, 45));
                indent++;
            } else if (tag == 0x00100103) {
                String nameAt = readStringAt(stringOffset, buf, nameIndex);
                offset = offset + 24;
                indent--;
                sb.append("</" + nameAt + ">");
                prefix.substring(0, Math.min(indent * 2, 45));
            } else if (tag != 0x00100101) {
                String sval = Integer.toHexString(tag);
                break;
            } else {
                break;
            }
        }
        return sb.toString();
    }

    /**
     * Resolves a string by index: the 4-byte entry at 0x24 + 4 * idx gives its position relative
     * to off, and the first two bytes there hold the length in characters, little-endian. A
     * negative index yields null.
     */
    public static String readStringAt(int off, byte[] buf, int idx) {
        if (idx < 0) return null;
        int idxOffset = readInt(0x24 + 4 * idx, buf);
        int strSize = buf[off + idxOffset + 1] << 8 & 0xff00 | buf[off + idxOffset] & 0xff;
        byte[] ret = new byte[strSize];
        for (int i = 0; i < strSize; i++) {
            // Characters take two bytes each and only the low byte is kept, so for length 2 and
            // bytes 61 00 62 00 the result is ab; a character above 0xFF loses its high byte.
            ret[i] = buf[off + idxOffset + 2 + i * 2];
        }
        // The bytes are decoded with the platform default charset.
        String str = new String(ret);
        return str;
    }

    /**
     * Supplies the file path that ms opens, implemented in native code.
     */
    public static native String getAmd(Context con);
}
