/*
 * Holds int constants in nested classes named for Android resource kinds, plus Styleable, which
 * pairs int arrays with small index values. Every member is static, and each class has a private
 * constructor, so values are read as R2.Kind.name without any instance. The int fields are
 * compile-time constants, which Java copies into the code that reads them; a changed number
 * reaches that code only after it is recompiled. The Styleable arrays repeat several Attr values,
 * so those two classes must change together.
 */
package zb;

public final class R2 {

  private R2() {
  }

  /**
   * Several values here reappear in Styleable. attrO and attrP make up styleableArrayA, attrC
   * through attrI make up styleableArrayJ, and attrA and attrM end styleableArrayD. attrB, attrJ,
   * attrK, attrL and attrQ sit in styleableArrayUpperR. Editing one side alone makes them
   * disagree.
   */
  public static final class Attr {

    public static final int attrA = 2130968623;
    public static final int attrB = 2130969154;
    public static final int attrC = 2130969157;
    public static final int attrD = 2130969158;
    public static final int attrE = 2130969159;
    public static final int attrF = 2130969160;
    public static final int attrG = 2130969161;
    public static final int attrH = 2130969162;
    public static final int attrI = 2130969163;
    public static final int attrJ = 2130969164;
    public static final int attrK = 2130969165;
    public static final int attrL = 2130969166;
    public static final int attrM = 2130969269;
    public static final int attrN = 2130969521;
    public static final int attrO = 2130969585;
    public static final int attrP = 2130969651;
    public static final int attrQ = 2130969925;

    private Attr() {
    }
  }

  public static final class BoolRes {

    public static final int boolA = 2131034115;
    public static final int boolB = 2131034116;
    public static final int boolC = 2131034117;
    public static final int boolD = 2131034120;

    private BoolRes() {
    }
  }

  public static final class ColorRes {

    public static final int colorA = 2131099683;
    public static final int colorB = 2131099684;
    public static final int colorC = 2131100495;
    public static final int colorD = 2131100496;

    private ColorRes() {
    }
  }

  /**
   * Two runs of consecutive values: dimenA to dimenG, then dimenH to dimenV.
   */
  public static final class DimenRes {

    public static final int dimenA = 2131165316;
    public static final int dimenB = 2131165317;
    public static final int dimenC = 2131165318;
    public static final int dimenD = 2131165319;
    public static final int dimenE = 2131165320;
    public static final int dimenF = 2131165321;
    public static final int dimenG = 2131165322;
    /**
     * Starts the second consecutive run.
     */
    public static final int dimenH = 2131166134;
    public static final int dimenI = 2131166135;
    public static final int dimenJ = 2131166136;
    public static final int dimenK = 2131166137;
    public static final int dimenL = 2131166138;
    public static final int dimenM = 2131166139;
    public static final int dimenN = 2131166140;
    public static final int dimenO = 2131166141;
    public static final int dimenP = 2131166142;
    public static final int dimenQ = 2131166143;
    public static final int dimenR = 2131166144;
    public static final int dimenS = 2131166145;
    public static final int dimenT = 2131166146;
    public static final int dimenU = 2131166147;
    public static final int dimenV = 2131166148;

    private DimenRes() {
    }
  }

  /**
   * Consecutive values except one skipped number between drawableH and drawableI.
   */
  public static final class DrawableRes {

    public static final int drawableA = 2131231463;
    public static final int drawableB = 2131231464;
    public static final int drawableC = 2131231465;
    public static final int drawableD = 2131231466;
    public static final int drawableE = 2131231467;
    public static final int drawableF = 2131231468;
    public static final int drawableG = 2131231469;
    public static final int drawableH = 2131231470;
    public static final int drawableI = 2131231472;
    public static final int drawableJ = 2131231473;
    public static final int drawableK = 2131231474;
    public static final int drawableL = 2131231475;

    private DrawableRes() {
    }
  }

  /**
   * Declaration order does not follow numeric order. idA to idZ hold 2131361807 to 2131361832,
   * idUpperA to idUpperG continue from 2131361833, and the names ending in 0 hold higher values.
   */
  public static final class IdRes {
    public static final int idUpperA = 2131361833;
    public static final int idUpperB = 2131361834;
    public static final int idUpperC = 2131361835;
    public static final int idUpperD = 2131361836;
    public static final int idUpperE = 2131361837;
    public static final int idUpperF = 2131361838;
    public static final int idUpperG = 2131361839;
    public static final int idUpperH = 2131361851;
    public static final int idUpperI = 2131361853;
    public static final int idUpperJ = 2131361854;
    public static final int idUpperK = 2131361860;
    public static final int idUpperL = 2131361861;
    public static final int idUpperM = 2131361900;
    public static final int idUpperN = 2131361920;
    public static final int idUpperO = 2131362039;
    public static final int idUpperP = 2131362095;
    public static final int idUpperQ = 2131362233;
    public static final int idUpperR = 2131362265;
    public static final int idUpperS = 2131362267;
    public static final int idUpperT = 2131362288;
    public static final int idUpperU = 2131362293;
    public static final int idUpperV = 2131362310;
    public static final int idUpperW = 2131362311;
    public static final int idUpperX = 2131362486;
    public static final int idUpperY = 2131362491;
    public static final int idUpperZ = 2131362492;
    /**
     * Names ending in 0 are interleaved with the single-letter names, but each value comes only
     * from its own initializer, so reordering these lines changes nothing.
     */
    public static final int idA = 2131361807;
    public static final int idA0 = 2131362493;
    public static final int idB = 2131361808;
    public static final int idB0 = 2131362575;
    public static final int idC = 2131361809;
    public static final int idC0 = 2131362576;
    public static final int idD = 2131361810;
    public static final int idD0 = 2131362701;
    public static final int idE = 2131361811;
    public static final int idE0 = 2131362702;
    public static final int idF = 2131361812;
    public static final int idF0 = 2131362703;
    public static final int idG = 2131361813;
    public static final int idG0 = 2131362704;
    public static final int idH = 2131361814;
    public static final int idH0 = 2131362705;
    public static final int idI = 2131361815;
    public static final int idI0 = 2131362706;
    public static final int idJ = 2131361816;
    public static final int idJ0 = 2131362707;
    public static final int idK = 2131361817;
    public static final int idK0 = 2131362708;
    public static final int idL = 2131361818;
    public static final int idL0 = 2131362709;
    public static final int idM = 2131361819;
    public static final int idM0 = 2131362710;
    public static final int idN = 2131361820;
    public static final int idN0 = 2131362711;
    public static final int idO = 2131361821;
    public static final int idO0 = 2131362712;
    public static final int idP = 2131361822;
    public static final int idP0 = 2131362713;
    public static final int idQ = 2131361823;
    public static final int idQ0 = 2131362715;
    public static final int idR = 2131361824;
    public static final int idR0 = 2131362716;
    public static final int idS = 2131361825;
    public static final int idS0 = 2131362772;
    public static final int idT = 2131361826;
    public static final int idT0 = 2131362775;
    public static final int idU = 2131361827;
    public static final int idU0 = 2131362843;
    public static final int idV = 2131361828;
    public static final int idW = 2131361829;
    public static final int idX = 2131361830;
    public static final int idY = 2131361831;
    public static final int idZ = 2131361832;

    private IdRes() {
    }
  }

  /**
   * A single constant.
   */
  public static final class IntegerRes {

    public static final int integerA = 2131427411;

    private IntegerRes() {
    }
  }

  public static final class LayoutRes {

    public static final int layoutA = 2131558458;
    public static final int layoutB = 2131558628;
    public static final int layoutC = 2131558629;
    public static final int layoutD = 2131558636;
    public static final int layoutE = 2131558637;
    public static final int layoutF = 2131558641;
    public static final int layoutG = 2131558642;

    private LayoutRes() {
    }
  }

  public static final class StringRes {

    public static final int stringA = 2131951663;
    public static final int stringB = 2131951883;
    public static final int stringC = 2131951884;
    public static final int stringD = 2131951885;
    public static final int stringE = 2131951886;
    public static final int stringF = 2131951887;
    public static final int stringG = 2131951888;
    public static final int stringH = 2131951889;
    public static final int stringI = 2131951890;
    public static final int stringJ = 2131951891;
    public static final int stringK = 2131952282;

    private StringRes() {
    }
  }

  public static final class StyleRes {

    public static final int styleA = 2132017763;
    public static final int styleB = 2132017764;
    public static final int styleC = 2132017766;
    public static final int styleD = 2132017769;
    public static final int styleE = 2132017771;
    public static final int styleF = 2132018150;
    public static final int styleG = 2132018151;

    private StyleRes() {
    }
  }

  /**
   * Every array lists its numbers in ascending order. Each index run starts at 0 and has as many
   * values as one of the arrays has entries.
   */
  public static final class Styleable {

    public static final int[] styleableArrayA = { 2130969585, 2130969651 };
    /**
     * 0 and 1: two values, the same count as the two entries of styleableArrayA.
     */
    public static final int styleableB = 0;
    public static final int styleableC = 1;
    public static final int[] styleableArrayD = { 16843173, 16843551, 16844359, 2130968623, 2130969269 };
    /**
     * styleableE to styleableI run 0 to 4, the same count as the five entries of styleableArrayD.
     */
    public static final int styleableE = 0;
    public static final int styleableF = 1;
    public static final int styleableG = 2;
    public static final int styleableH = 3;
    public static final int styleableI = 4;
    /**
     * Exactly attrC to attrI in ascending order.
     */
    public static final int[] styleableArrayJ = { 2130969157, 2130969158, 2130969159, 2130969160,
        2130969161, 2130969162, 2130969163 };
    /**
     * styleableK to styleableQ run 0 to 6, the same count as the seven entries of styleableArrayJ.
     */
    public static final int styleableK = 0;
    public static final int styleableL = 1;
    public static final int styleableM = 2;
    public static final int styleableN = 3;
    public static final int styleableO = 4;
    public static final int styleableP = 5;
    public static final int styleableQ = 6;
    /**
     * Two arrays are declared together, ahead of their index values, so the nearest constants do
     * not all belong to the nearest array.
     */
    public static final int[] styleableArrayUpperP = { 16843173, 16844052 };
    /**
     * Ten entries: five values of the 1684... form, then five taken from Attr.
     */
    public static final int[] styleableArrayUpperR = { 16844082, 16844083, 16844095, 16844143, 16844144,
        2130969154, 2130969164, 2130969165, 2130969166, 2130969925 };
    /**
     * These two, 0 and 1, together with styleableUpperF to styleableUpperO, which continue at 2,
     * cover 0 to 11. That is twelve values, the same count as the entries of styleableArrayUpperC.
     */
    public static final int styleableUpperD = 0;
    public static final int styleableUpperE = 1;
    public static final int[] styleableArrayUpperC = { 16843165, 16843166, 16843169, 16843170, 16843171,
        16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051 };
    public static final int styleableUpperF = 2;
    public static final int styleableUpperG = 3;
    public static final int styleableUpperH = 4;
    public static final int styleableUpperI = 5;
    public static final int styleableUpperJ = 6;
    public static final int styleableUpperK = 7;
    public static final int styleableUpperL = 8;
    public static final int styleableUpperM = 9;
    public static final int styleableUpperN = 10;
    public static final int styleableUpperO = 11;
    /**
     * 0 and 1, the same count as the two entries of styleableArrayUpperP.
     */
    public static final int styleableUpperQ = 0;
    public static final int styleableUpperR = 1;
    /**
     * styleableS to styleableUpperB run 0 to 9, ten values, the same count as the entries of
     * styleableArrayUpperR.
     */
    public static final int styleableS = 0;
    public static final int styleableT = 1;
    public static final int styleableU = 2;
    public static final int styleableV = 3;
    public static final int styleableW = 4;
    public static final int styleableX = 5;
    public static final int styleableY = 6;
    public static final int styleableZ = 7;
    public static final int styleableUpperA = 8;
    public static final int styleableUpperB = 9;

    private Styleable() {
    }
  }
}
