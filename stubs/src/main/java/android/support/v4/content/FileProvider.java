// Stands in for support-v4's FileProvider (r7 has none).
package android.support.v4.content;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.res.XmlResourceParser;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.provider.OpenableColumns;
import android.webkit.MimeTypeMap;

import org.xmlpull.v1.XmlPullParser;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * A ContentProvider serving the files under the roots named in the xml of its meta-data
 * {@code android.support.FILE_PROVIDER_PATHS}, at {@code content://<authority>/<root name>/<path>}.
 */
public class FileProvider extends ContentProvider {

    private static final String META_DATA_FILE_PROVIDER_PATHS = "android.support.FILE_PROVIDER_PATHS";

    private final Map<String, File> mRoots = new HashMap<>();

    @Override
    public boolean onCreate() {
        return true;
    }

    /**
     * Unlike the library's FileProvider, nothing checks here that the provider is unexported and
     * grants uri permissions, so a provider declared otherwise starts without a SecurityException.
     */
    @Override
    public void attachInfo(Context context, ProviderInfo info) {
        super.attachInfo(context, info);
        readRoots(context, info.authority.split(";")[0]);
    }

    /** Reads the roots named in the meta-data of the provider with this authority. */
    private void readRoots(Context context, String authority) {
        try {
            ProviderInfo withMeta = context.getPackageManager().resolveContentProvider(authority, PackageManager.GET_META_DATA);
            XmlResourceParser parser = withMeta == null ? null
                    : withMeta.loadXmlMetaData(context.getPackageManager(), META_DATA_FILE_PROVIDER_PATHS);
            // When the meta-data is absent the roots just stay empty, whereas the library throws
            // IllegalArgumentException for the missing meta-data.
            if (parser != null) {
                readRoots(context, parser);
            }
        } catch (IOException | org.xmlpull.v1.XmlPullParserException e) {
            throw new IllegalArgumentException("Failed to parse " + META_DATA_FILE_PROVIDER_PATHS, e);
        }
    }

    /** The address of a file under one of the roots of the provider with this authority (the closest root). */
    public static Uri getUriForFile(Context context, String authority, File file) {
        FileProvider provider = new FileProvider();
        provider.readRoots(context, authority);
        try {
            String path = file.getCanonicalPath();
            String bestName = null;
            String bestPath = "";
            for (Map.Entry<String, File> root : provider.mRoots.entrySet()) {
                String rootPath = root.getValue().getCanonicalPath();
                if (path.startsWith(rootPath + "/") && rootPath.length() > bestPath.length()) {
                    bestName = root.getKey();
                    bestPath = rootPath;
                }
            }
            if (bestName == null) {
                throw new IllegalArgumentException("No root holds " + file);
            }
            return new Uri.Builder().scheme("content").authority(authority).encodedPath(Uri.encode(bestName) + '/'
                    + Uri.encode(path.substring(bestPath.length() + 1), "/")).build();
        } catch (IOException e) {
            throw new IllegalArgumentException("No root holds " + file, e);
        }
    }

    private void readRoots(Context context, XmlResourceParser parser)
            throws IOException, org.xmlpull.v1.XmlPullParserException {
        int type;
        while ((type = parser.next()) != XmlPullParser.END_DOCUMENT) {
            if (type != XmlPullParser.START_TAG) {
                continue;
            }
            String name = parser.getAttributeValue(null, "name");
            String path = parser.getAttributeValue(null, "path");
            File base = null;
            switch (parser.getName()) {
                case "root-path":
                    base = new File("/");
                    break;
                case "files-path":
                    base = context.getFilesDir();
                    break;
                case "cache-path":
                    base = context.getCacheDir();
                    break;
                case "external-path":
                    base = Environment.getExternalStorageDirectory();
                    break;
                case "external-files-path":
                    base = context.getExternalFilesDir(null);
                    break;
                case "external-cache-path":
                    base = context.getExternalCacheDir();
                    break;
                default:
                    break;
            }
            if (base != null && name != null) {
                mRoots.put(name, path == null || path.isEmpty() ? base : new File(base, path));
            }
        }
    }

    private File getFileForUri(Uri uri) throws FileNotFoundException {
        String path = uri.getEncodedPath();
        if (path == null) {
            throw new FileNotFoundException(String.valueOf(uri));
        }
        int split = path.indexOf('/', 1);
        if (split < 0) {
            throw new FileNotFoundException(String.valueOf(uri));
        }
        String tag = Uri.decode(path.substring(1, split));
        File root = mRoots.get(tag);
        if (root == null) {
            // A path naming no configured root gives FileNotFoundException here, where the library
            // throws IllegalArgumentException, so in this stub query returns null and delete
            // returns 0 instead of throwing.
            throw new FileNotFoundException("No root for " + uri);
        }
        try {
            File file = new File(root, Uri.decode(path.substring(split + 1))).getCanonicalFile();
            if (!file.getPath().startsWith(root.getCanonicalPath())) {
                throw new SecurityException("Outside its root: " + uri);
            }
            return file;
        } catch (IOException e) {
            throw new FileNotFoundException(String.valueOf(uri));
        }
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        File file;
        try {
            file = getFileForUri(uri);
        } catch (FileNotFoundException e) {
            return null;
        }
        if (projection == null) {
            projection = new String[]{OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE};
        }
        MatrixCursor cursor = new MatrixCursor(projection, 1);
        Object[] row = new Object[projection.length];
        for (int i = 0; i < projection.length; i++) {
            // Requested columns other than display name and size stay in the cursor with null
            // values, whereas the library drops them from the projection.
            if (OpenableColumns.DISPLAY_NAME.equals(projection[i])) {
                row[i] = file.getName();
            } else if (OpenableColumns.SIZE.equals(projection[i])) {
                row[i] = file.length();
            }
        }
        cursor.addRow(row);
        return cursor;
    }

    @Override
    public String getType(Uri uri) {
        String name = uri.getLastPathSegment();
        int dot = name == null ? -1 : name.lastIndexOf('.');
        if (dot >= 0) {
            String mime = MimeTypeMap.getSingleton().getMimeTypeFromExtension(name.substring(dot + 1).toLowerCase());
            if (mime != null) {
                return mime;
            }
        }
        return "application/octet-stream";
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        return ParcelFileDescriptor.open(getFileForUri(uri), ParcelFileDescriptor.parseMode(mode));
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        throw new UnsupportedOperationException("No external inserts");
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException("No external updates");
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        try {
            return getFileForUri(uri).delete() ? 1 : 0;
        } catch (FileNotFoundException e) {
            return 0;
        }
    }
}
