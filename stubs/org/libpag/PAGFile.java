// Stand-in for the PAG animation file of the libpag renderer, which is native and does not run on
// the JVM. It loads the asset's bytes and keeps them; it decodes nothing.
package org.libpag;

import android.content.res.AssetManager;

import java.io.IOException;
import java.io.InputStream;

public class PAGFile {
    private final String path;
    private final byte[] bytes;

    private PAGFile(String path, byte[] bytes) {
        this.path = path;
        this.bytes = bytes;
    }

    /**
     * Reads the asset; returns null when it cannot be read, as the real loader does.
     */
    public static PAGFile Load(AssetManager assets, String path) {
        try (InputStream in = assets.open(path)) {
            // Any readable asset loads here, even one the real decoder would reject with null.
            return new PAGFile(path, in.readAllBytes());
        } catch (IOException e) {
            return null;
        }
    }
}
