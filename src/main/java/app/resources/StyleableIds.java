/*
 * Holds two int arrays of resource values, each with named indexes into that array; the private
 * constructor means the class cannot be instantiated.
 */
package app.resources;

public final class StyleableIds {
    private StyleableIds() {

    }

    /**
     * Each index names a position in the array below: LoadingImageView_imageAspectRatio = 2
     * selects its third entry, so the entries must not be reordered.
     */
    public static final int LoadingImageView_animationColor = 0;
    public static final int LoadingImageView_circleCrop = 1;
    public static final int LoadingImageView_imageAspectRatio = 2;
    public static final int LoadingImageView_imageAspectRatioAdjust = 3;
    public static final int[] LoadingImageView = {
            2130903088, 2130903201, 2130903471, 2130903472
    };

    public static final int SignInButton_buttonSize = 0;
    public static final int SignInButton_colorScheme = 1;
    public static final int SignInButton_scopeUris = 2;
    public static final int[] SignInButton = {
            2130903151, 2130903235, 2130903824
    };


}
