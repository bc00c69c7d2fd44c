/*
 * Provides small string helpers. isEmpty treats whitespace-only text and the literal "null" as
 * empty, relying on replaceBlank to remove every whitespace character. The other methods stand
 * alone: a joiner that renders each item through a DataAdapter callback, an asset reader, a
 * share-link builder on the H5 host, and a clipboard copy.
 */
package cn.zenrito.base.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.res.AssetManager;

import cn.zenrito.BaseApplication;
import cn.zenrito.http.ApiHost;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StringUtil {


    public static boolean isEmpty(String data) {
        if (data == null)
            return true;
        String val = replaceBlank(data);
        if (val == null)
            return true;
        if (val.length() <= 0)
            return true;
        // After whitespace is stripped, " null " also counts as empty.
        return val.equals("null");
    }

    /**
     * 去除 空白字符 回车 换行 全部字符
     */
    public static String replaceBlank(String str) {
        String dest = "";
        if (str != null) {
            // \s covers spaces, tabs and line breaks, so replaceAll removes whitespace inside the
            // text too: "a b" becomes "ab".
            Pattern p = Pattern.compile("\\s*|\t|\r|\n");
            Matcher m = p.matcher(str);
            dest = m.replaceAll("");
        }
        return dest;
    }


    /**
     * Converts one item into the text iterableJoin appends for it.
     */
    public interface DataAdapter<K> {
        public String adapter(K item);
    }


    /**
     * 使用规定的分隔符,连接字符串
     */
    public static String iterableJoin(Iterable source, String sign, DataAdapter adapter) {
        // Null source, sign or adapter returns null, and an empty source returns "". Each item is
        // followed by sign, and the trailing sign is deleted at the end.
        if (source == null || sign == null || adapter == null) return null;
        StringBuffer result = new StringBuffer();
        for (Object m : source) {
            String adapterStr = adapter.adapter(m);
            result.append(adapterStr);
            result.append(sign);
        }
        int len = result.length();
        // Only an empty source with a non-empty sign is shorter than sign here, and it returns "".
        if (len < sign.length()) {
            return result.toString();
        }
        result = result.delete(len - sign.length(), len);
        return result.toString();
    }


    //读取assets中的文件
    public static byte[] getAssetsFile(Context context, String file_path) {

        AssetManager am = context.getAssets();
        try {
            InputStream is = am.open(file_path);
            BufferedInputStream bis = null;
            try {
                bis = new BufferedInputStream(is);
                // Reads the asset into a buffer sized by available(). Any IOException from
                // opening or reading yields null.
                byte[] buffer = new byte[bis.available()];
                int off = 0;
                // read may return fewer bytes than requested, so the loop keeps filling until the
                // buffer is full or the stream ends.
                while (off < buffer.length) {
                    int n = bis.read(buffer, off, buffer.length - off);
                    if (n < 0) break;
                    off += n;
                }
                return buffer;
            } catch (IOException e) {
                e.printStackTrace();
                return null;
            } finally {
                // Closing the buffered stream also closes the asset stream it wraps.
                if (bis != null) {
                    try {
                        bis.close();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;

    }


    /**
     * 初始化H5分享链接
     *
     * @param type 分享类型
     * @param title 分享标题
     * @param id  分享对象的id
     */
    public static String initShareH5Url(String type, String title, int id) {
        // The link is the H5 host plus a fixed page, with type, id and title appended as query
        // parameters exactly as given.
        return ApiHost.StaticParams_2.getHost_H5() + "/web-app/" + "bxc_user_share.html?type=" + type + "&id=" + id + "&title=" + title + "&inviteCode=123456";
    }

    public static void copyContentToClipboard(String content) {
        // Uses the application context from BaseApplication, so the caller needs no Context. The
        // clip carries content as plain text.
        ClipboardManager clipboard = (ClipboardManager) BaseApplication.Companion.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("Label", content);
        clipboard.setPrimaryClip(clip);
    }
}
