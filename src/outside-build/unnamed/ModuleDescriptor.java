/*
 * A value object that identifies a module by package name, module name, version and local flag. It
 * compares and hashes on those fields.
 */
package unnamed;

import android.net.Uri;

import java.util.Arrays;
import java.util.Objects;

public final class ModuleDescriptor {
    /**
     * A content-scheme URI with only an authority, shared by all instances.
     */
    public static final Uri CHIMERA_URI = new Uri.Builder().scheme("content")
            .authority("com.google.android.gms.chimera")
            .build();
    public final String packageName;
    public final String moduleName;
    public final int moduleVersion;
    public final boolean isLocal;

    public ModuleDescriptor(String packageName, String moduleName, int moduleVersion, boolean isLocal) {
        com.google.android.gms.common.internal.a.e(packageName);
        this.packageName = packageName;
        com.google.android.gms.common.internal.a.e(moduleName);
        this.moduleName = moduleName;
        this.moduleVersion = moduleVersion;
        this.isLocal = isLocal;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        } else if (!(object instanceof ModuleDescriptor)) {
            return false;
        } else {
            ModuleDescriptor moduleDescriptor = (ModuleDescriptor) object;
            return EqualityUtils.equal(this.packageName, moduleDescriptor.packageName) && EqualityUtils.equal(this.moduleName, moduleDescriptor.moduleName) && EqualityUtils.equal(null, null) && this.moduleVersion == moduleDescriptor.moduleVersion && this.isLocal == moduleDescriptor.isLocal;
        }
    }

    @Override
    public int hashCode() {
        // Hashes the same four values that equals compares, plus a fixed null in the third slot,
        // so equal descriptors always hash alike.
        return Arrays.hashCode(new Object[]{this.packageName, this.moduleName, null, Integer.valueOf(this.moduleVersion), Boolean.valueOf(this.isLocal)});
    }

    @Override
    public String toString() {
        // Returns just the package name. A null package name throws NullPointerException with the
        // message null reference.
        String packageName = this.packageName;
        if (packageName == null) {
            Objects.requireNonNull(null, "null reference");
            throw null;
        }
        return packageName;
    }
}
