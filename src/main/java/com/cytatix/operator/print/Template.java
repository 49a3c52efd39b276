package com.cytatix.operator.print;

/**
 * The coded settings of a bill template as the template editor shows them: a field's alignment and
 * code type, and the paper width. Each constant carries the code PrintTemplate stores.
 */
public final class Template {
    private Template() {
    }

    public static final class Field {
        private Field() {
        }

        public enum Align {
            LEFT(0), RIGHT(1), CENTER(2);

            private final int value;

            Align(int value) {
                this.value = value;
            }

            public int getValue() {
                return value;
            }
        }

        /** What the code printed in a template's header holds. */
        public enum CodeType {
            YUN_DIAN_QRCODE(0), YUN_DIAN_CHRYSANTHEMUM_CODE(1), ELECTRONIC_QRCODE(2), DOCUMENT_CHECK_CODE(3), CUSTOM(4);

            private final int value;

            CodeType(int value) {
                this.value = value;
            }

            public int getValue() {
                return value;
            }
        }
    }

    /** Paper widths, by the media size code of PrintTemplate. */
    public enum MediaSize {
        W58MM(0), W80MM(1), W120MM(2), W210MM(3), W241MM(4), W150MM(5);

        private final int size;

        MediaSize(int size) {
            this.size = size;
        }

        public int getSize() {
            return size;
        }
    }
}
