/*
 * Glide request manager that hands out ImageRequestBuilder and ImageRequestOptions so that call
 * chains keep these subtypes. as() builds every builder as the subtype, and the as* and load*
 * methods only narrow the return type by casting what the superclass returns. setRequestOptions
 * wraps any plain options in an ImageRequestOptions before storing them.
 */
package image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;

public class GlideRequests extends RequestManager {
    public GlideRequests(Glide glide, Lifecycle lifecycle, RequestManagerTreeNode requestManagerTreeNode, Context context) {
        super(glide, lifecycle, requestManagerTreeNode, context);
    }

    @Override
    protected void setRequestOptions(RequestOptions options) {
        // Options that are already the subtype are stored as given; any others are copied into a
        // fresh ImageRequestOptions by apply, which leaves the caller's instance unchanged.
        if (options instanceof ImageRequestOptions) {
            super.setRequestOptions(options);
        } else {
            super.setRequestOptions(new ImageRequestOptions().apply(options));
        }
    }

    @Override
    public ImageRequestBuilder as(Class cls) {
        // Always builds the subtype. The casts in asBitmap(), asDrawable() and asFile() hold only if the superclass
        // creates those builders through this method.
        return new ImageRequestBuilder(glide, this, cls, context);
    }

    @Override
    public ImageRequestBuilder asBitmap() {
        return (ImageRequestBuilder) super.asBitmap();
    }

    @Override
    public ImageRequestBuilder asDrawable() {
        return (ImageRequestBuilder) super.asDrawable();
    }

    @Override
    public ImageRequestBuilder asFile() {
        return (ImageRequestBuilder) super.asFile();
    }

    /**
     * These use distinct names rather than load overloads, but each still goes through the
     * superclass load, so the cast depends on the same rule as as().
     */
    public ImageRequestBuilder loadBitmap(Bitmap bitmap) {
        return (ImageRequestBuilder) super.load(bitmap);
    }

    @Override
    public ImageRequestBuilder load(Drawable drawable) {
        return (ImageRequestBuilder) super.load(drawable);
    }

    public ImageRequestBuilder loadUri(Uri uri) {
        return (ImageRequestBuilder) super.load(uri);
    }

    public ImageRequestBuilder loadFile(File file) {
        return (ImageRequestBuilder) super.load(file);
    }

    @Override
    public ImageRequestBuilder load(String str) {
        return (ImageRequestBuilder) super.load(str);
    }

    public ImageRequestBuilder loadBytes(byte[] bArr) {
        return (ImageRequestBuilder) super.load(bArr);
    }
}
