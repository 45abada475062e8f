/*
 * Holds fixed int identifiers grouped by kind in nested holder classes: strings, drawables,
 * styles, attributes, styleable arrays with index constants, and miscellaneous ids. Every holder
 * has a private constructor and only static members. Fields assigned in a static block are not
 * constant expressions, so reading one initializes its holder class at runtime; fields set at
 * declaration are compile-time constants inlined where used. Refer to values by field, never by
 * number.
 */
package app.ids;

public final class AppResourceIds {

    /**
     * Private, so the outer class acts only as a namespace.
     */
    private AppResourceIds() {}

    public static final class StringIds {

        /**
         * stringA, stringF and stringK are blank finals set in the static block. All values run
         * one apart, from 2131099746 at stringA to 2131099756 at stringK.
         */
        public static final int stringA;
        public static final int stringB = 2131099747;
        public static final int stringC = 2131099748;
        public static final int stringD = 2131099749;
        public static final int stringE = 2131099750;
        public static final int stringF;
        public static final int stringG = 2131099752;
        public static final int stringH = 2131099753;
        public static final int stringI = 2131099754;
        public static final int stringJ = 2131099755;
        public static final int stringK;

        static {
            // Each blank final must be assigned exactly once in this block, or the class fails to
            // compile.
            stringA = 2131099746;
            stringF = 2131099751;
            stringK = 2131099756;
        }

        private StringIds() {}
    }
    public static final class DrawableIds {

        /**
         * drawableA, B, G, K and P are blank finals assigned in the static block below.
         */
        public static final int drawableA;
        public static final int drawableB;
        public static final int drawableC = 2131230935;
        public static final int drawableD = 2131230936;
        public static final int drawableE = 2131230937;
        public static final int drawableF = 2131230938;
        public static final int drawableG;
        public static final int drawableH = 2131230940;
        public static final int drawableI = 2131230941;
        public static final int drawableJ = 2131230942;
        public static final int drawableK;
        public static final int drawableL = 2131230944;
        public static final int drawableM = 2131230945;
        public static final int drawableN = 2131230946;
        public static final int drawableO = 2131230947;
        public static final int drawableP;
        public static final int drawableQ = 2131230949;
        public static final int drawableR = 2131230950;
        public static final int drawableS = 2131230951;
        /**
         * drawableT and drawableU break the one-apart run of drawableA to drawableS, jumping from
         * 2131230951 to 2131231055.
         */
        public static final int drawableT = 2131231055;
        public static final int drawableU = 2131231056;

        static {
            drawableA = 2131230933;
            drawableB = 2131230934;
            drawableG = 2131230939;
            drawableK = 2131230943;
            drawableP = 2131230948;
        }

        private DrawableIds() {}
    }
    public static final class StyleIds {

        /**
         * Every style field is a blank final, so none is a compile-time constant.
         */
        public static final int styleA;
        public static final int styleB;
        public static final int styleC;
        public static final int styleD;
        public static final int styleE;
        public static final int styleF;
        public static final int styleG;
        public static final int styleH;
        public static final int styleI;
        public static final int styleJ;
        public static final int styleK;
        public static final int styleL;
        public static final int styleM;
        public static final int styleN;
        public static final int styleO;
        public static final int styleP;
        public static final int styleQ;

        static {
            styleA = 2131951766;
            styleB = 2131951767;
            styleC = 2131951768;
            styleD = 2131951769;
            styleE = 2131951770;
            styleF = 2131951771;
            styleG = 2131951772;
            styleH = 2131951773;
            // styleI is 2131951775, two above styleH, so 2131951774 is skipped; a style cannot be
            // computed by offset from styleA.
            styleI = 2131951775;
            styleJ = 2131951776;
            styleK = 2131951777;
            styleL = 2131951778;
            styleM = 2131951779;
            styleN = 2131951780;
            styleO = 2131951781;
            styleP = 2131951782;
            styleQ = 2131951783;
        }

        private StyleIds() {}
    }
    public static final class AttrIds {

        /**
         * These values reappear as elements of the styleable arrays below.
         */
        public static final int attrA = 2130968736;
        public static final int attrB = 2130968846;
        public static final int attrC = 2130968921;
        public static final int attrD = 2130969211;
        public static final int attrE = 2130969212;
        public static final int attrF = 2130969621;

        private AttrIds() {}
    }
    public static final class StyleableIds {

        /**
         * Holds the values of attrB, attrD and attrE in that order; styleableB, C and D (0, 1, 2)
         * cover its positions, so index 1 gives 2130969211, equal to attrD.
         */
        public static final int[] styleableA;
        
        public static final int styleableB = 0;
        public static final int styleableC = 1;
        public static final int styleableD = 2;

        /**
         * Holds the values of attrA, attrC and attrF in that order; styleableF, G and H (0, 1, 2)
         * cover its positions, so index 2 gives 2130969621, equal to attrF.
         */
        public static final int[] styleableE;
        
        public static final int styleableF;
        public static final int styleableG;
        public static final int styleableH = 2;

        static {
            styleableF = 0;
            styleableG = 1;
            // final fixes only the array reference; the contents are one shared array for every
            // reader of the field.
            styleableA = new int[] { 2130968846, 2130969211, 2130969212 };
            styleableE = new int[] { 2130968736, 2130968921, 2130969621 };
        }

        private StyleableIds() {}
    }
    public static final class MiscIds {

        /**
         * All misc ids are constants at declaration, ascending but unevenly spaced.
         */
        public static final int miscA = 2131361875;
        public static final int miscB = 2131361876;
        public static final int miscC = 2131361902;
        public static final int miscD = 2131362075;
        public static final int miscE = 2131362268;
        public static final int miscF = 2131362309;
        public static final int miscG = 2131362485;
        public static final int miscH = 2131362662;
        public static final int miscI = 2131362857;

        private MiscIds() {}
    }
}
