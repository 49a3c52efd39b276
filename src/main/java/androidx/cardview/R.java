package androidx.cardview;

public final class R {

    private R() {}

    public static final class attr {

        public static final int cardBackgroundColor = 2130903156;
        public static final int cardCornerRadius = 2130903157;
        public static final int cardElevation = 2130903158;
        public static final int cardMaxElevation = 2130903159;
        public static final int cardPreventCornerOverlap = 2130903160;
        public static final int cardUseCompatPadding = 2130903161;
        public static final int cardViewStyle = 2130903162;
        public static final int contentPadding = 2130903254;
        public static final int contentPaddingBottom = 2130903255;
        public static final int contentPaddingLeft = 2130903256;
        public static final int contentPaddingRight = 2130903257;
        public static final int contentPaddingTop = 2130903258;

        private attr() {}
    }

    public static final class color {

        public static final int cardview_dark_background = 2131034159;
        public static final int cardview_light_background = 2131034160;
        public static final int cardview_shadow_end_color = 2131034161;
        public static final int cardview_shadow_start_color = 2131034162;

        private color() {}
    }

    public static final class dimen {

        public static final int cardview_compat_inset_shadow = 2131099732;
        public static final int cardview_default_elevation = 2131099733;
        public static final int cardview_default_radius = 2131099734;

        private dimen() {}
    }

    public static final class style {

        public static final int Base_CardView = 2131755026;
        public static final int CardView = 2131755222;
        public static final int CardView_Dark = 2131755223;
        public static final int CardView_Light = 2131755224;

        private style() {}
    }

    public static final class styleable {

        public static final int[] CardView = new int[] { 16843071, 16843072, 2130903156, 2130903157, 2130903158, 2130903159, 2130903160, 2130903161, 2130903254, 2130903255, 2130903256, 2130903257, 2130903258};
        public static final int CardView_android_minHeight = 1;
        public static final int CardView_android_minWidth = 0;
        public static final int CardView_cardBackgroundColor = 2;
        public static final int CardView_cardCornerRadius = 3;
        public static final int CardView_cardElevation = 4;
        public static final int CardView_cardMaxElevation = 5;
        public static final int CardView_cardPreventCornerOverlap = 6;
        public static final int CardView_cardUseCompatPadding = 7;
        public static final int CardView_contentPadding = 8;
        public static final int CardView_contentPaddingBottom = 9;
        public static final int CardView_contentPaddingLeft = 10;
        public static final int CardView_contentPaddingRight = 11;
        public static final int CardView_contentPaddingTop = 12;

        private styleable() {}
    }

}
