/*
 * Wraps a kit's context so that getFilesDir gives the base files directory joined with the kit's
 * path, making that folder on every call.
 */
package f.a.a.a;

import android.content.Context;
import android.content.ContextWrapper;

import java.io.File;

/**
 * A kit's context: the given context, with the kit's files under the kit's path.
 */
class KitContext extends ContextWrapper {
    private final String path;

    KitContext(Context base, String id, String path) {
        super(base);
        this.path = path;
    }

    @Override
    public File getFilesDir() {
        File dir = new File(super.getFilesDir(), path);
        dir.mkdirs();
        return dir;
    }
}
