/*
 * Model loader that opens an InputStream for a Uri. a accepts URIs that cv0.c approves and whose
 * path segments do not include video. When cv0.d approves the requested size, b pairs a wp0 key
 * for the Uri with a stream source from fb1.c, built on the application's content resolver.
 * Factory creates a new loader each time its b is called.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;

import java.io.InputStream;

public class UriThumbnailLoader implements gm0
{
    public final Context appContext;
    
    public UriThumbnailLoader(final Context context) {
        this.appContext = context.getApplicationContext();
    }
    
    @Override
    public boolean a(final Object model) {
        final Uri uri = (Uri)model;
        return cv0.c(uri) && !uri.getPathSegments().contains("video");
    }
    
    @Override
    public gm0.a b(final Object model, final int width, final int height, final gr0 options) {
        final Uri uri = (Uri)model;
        // Returns null, so no load happens, unless cv0.d accepts the requested width by height.
        if (cv0.d(width, height)) {
            return new gm0.a<>(new wp0(uri), fb1.c(this.appContext, uri, new fb1.a(this.appContext.getContentResolver())));
        }
        return null;
    }
    
    public static class Factory implements hm0<Uri, InputStream>
    {
        public final Context appContext;
        
        public Factory(final Context appContext) {
            this.appContext = appContext;
        }
        
        @Override
        public gm0<Uri, InputStream> b(final wm0 registry) {
            return new UriThumbnailLoader(this.appContext);
        }
    }
}
