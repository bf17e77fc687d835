package com.raldatra.progressbuttonlib;

public final class R {

    public static final class attr {
        public static final int backgroundColor = 2130903120;
        public static final int progressColor = 2130904028;
        public static final int text = 2130904236;
        public static final int textColor = 2130904280;

        private attr() {
        }
    }

    public static final class string {
        public static final int app_name = 2131951664;

        private string() {
        }
    }

    private R() {
    }

    public static final class styleable {
        public static final int[] ProgressButton = {2130903120, 2130904028, 2130904236, 2130904280};
        public static final int ProgressButton_backgroundColor = 0;
        public static final int ProgressButton_progressColor = 1;
        public static final int ProgressButton_text = 2;
        public static final int ProgressButton_textColor = 3;

        private styleable() {
        }
    }
}
