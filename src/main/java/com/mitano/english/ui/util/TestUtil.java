/*
 * Reads a raw resource into one string, line by line, as UTF-8.
 */
package com.mitano.english.ui.util;

import android.content.Context;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public class TestUtil {

    /**
     * 读取raw资源文件的文本内容（UTF-8），读取失败返回null
     *
     * @param context
     * @param resourceId
     * @return String
     */
    public static String readTextFileFromRawResourceId(Context context, int resourceId) {
        InputStream inputStream = context.getResources().openRawResource(resourceId);
        BufferedReader reader = null;
        StringBuilder builder = new StringBuilder();
        try {
            reader = new BufferedReader(new InputStreamReader(inputStream, "UTF-8"));
            String line;
            while ((line = reader.readLine()) != null) {
                // readLine drops line terminators, so each line gets \n back: a file without a
                // final newline still ends with one, and CRLF input comes back as LF.
                builder.append(line).append("\n");
            }
        } catch (IOException e) {
            e.printStackTrace();
            // Returns null rather than the partial text when reading fails midway; the finally
            // block still closes the stream.
            return null;
        } finally {
            try {
                // Closing the reader also closes the wrapped stream; the else branch covers a
                // failure before the reader was built, such as the charset lookup throwing.
                if (reader != null) {
                    reader.close();
                } else {
                    inputStream.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return builder.toString();
    }
}
