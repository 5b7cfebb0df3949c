package androidx.coordinatorlayout;

public final class R {
    private R() {
    }

    public static final class attr {
        public static int coordinatorLayoutStyle = 2130968902;
        public static int keylines = 2130969190;
        public static int layout_anchor = 2130969202;
        public static int layout_anchorGravity = 2130969203;
        public static int layout_behavior = 2130969204;
        public static int layout_dodgeInsetEdges = 2130969249;
        public static int layout_insetEdge = 2130969258;
        public static int layout_keyline = 2130969259;
        public static int statusBarBackground = 2130969612;

        private attr() {
        }
    }

    public static final class id {
        public static int bottom = 2131361898;
        public static int end = 2131361972;
        public static int left = 2131362100;
        public static int none = 2131362183;
        public static int right = 2131362237;
        public static int start = 2131362299;
        public static int top = 2131362347;

        private id() {
        }
    }

    public static final class style {
        public static int Widget_Support_CoordinatorLayout = 2131952819;

        private style() {
        }
    }

    public static final class styleable {
        public static int CoordinatorLayout_Layout_android_layout_gravity = 0;
        public static int CoordinatorLayout_Layout_layout_anchor = 1;
        public static int CoordinatorLayout_Layout_layout_anchorGravity = 2;
        public static int CoordinatorLayout_Layout_layout_behavior = 3;
        public static int CoordinatorLayout_Layout_layout_dodgeInsetEdges = 4;
        public static int CoordinatorLayout_Layout_layout_insetEdge = 5;
        public static int CoordinatorLayout_Layout_layout_keyline = 6;
        public static int CoordinatorLayout_keylines = 0;
        public static int CoordinatorLayout_statusBarBackground = 1;
        public static int[] CoordinatorLayout = {2130969190, 2130969612};
        public static int[] CoordinatorLayout_Layout = {16842931, 2130969202, 2130969203, 2130969204, 2130969249, 2130969258, 2130969259};

        private styleable() {
        }
    }
}
