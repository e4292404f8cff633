/*
 * Static helpers and constants shared by the formula screens: physical constants, validation and
 * prompt message fragments, font file names, and two lookups that turn a formula number into an
 * intent action name or a layout or drawable id. The lookups are independent, but both take the
 * same formula number, and numbers without their own entry fall back to a shared solution action
 * or layout. round does decimal rounding through BigDecimal. scrollText builds a repeating
 * leftward slide for a view wider than the space left on screen. Nothing is instance state; every
 * member is static, so the class is used without being created.
 */
package com.calvilio.physicsformulas;

import android.app.Activity;
import android.content.Context;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

import java.math.BigDecimal;

public class CmnClass {
	
	public static final double pi = 3.1415;
	
	static final String PACKAGE_NAME = "com.calvilio.physicsformulas.";
	/**
	 * Font file names are kept with their exact capitalization, because file lookups on Android
	 * are case-sensitive and "TIMES.TTF" would not match a file named "times.ttf".
	 */
	static final String FONT_VAR = "robotoregular.ttf";
	static final String FONT_Const_g = "CALIBRI.TTF";
	static final String FONT_var_L = "TIMES.TTF";
	
	/**
	 * Validation message tails. Each starts in lower case so it reads as the end of a sentence
	 * that begins with the name of the rejected input.
	 */
	static final String EQ0_MSG = "equal to 0 not allowed.";
	static final String LESS0_MSG = "less than 0 not allowed.";
	static final String LESS_EQ0_MSG = "equal or less than 0 not allowed.";
	static final String LESS0_Power10 = "Power 10 less than 0 not allowed.";
	
	/**
	 * BLANK_TST1 + input name + BLANK_TST2 forms one prompt line, for example "Please Input Value
	 * of Mass.<br>". The trailing tag breaks the line only when the text is rendered as HTML,
	 * which lets several prompts be stacked into one message.
	 */
	static final String BLANK_TST1 = "Please Input Value of ";
	static final String BLANK_TST2 = "." + "<br>";
	
	/**
	 * Joining fragment, with a space at each end, for prompts that also ask for a power-of-ten
	 * exponent for each input.
	 */
	static final String BLANK_Power10 = " and Power of 10 of each ";
	
	/**
	 * Same prompt as BLANK_TST1/BLANK_TST2 but without the HTML break, for a single plain-text
	 * sentence.
	 */
	static final String BLANK_TV1 = "Please Input Value of ";
	static final String BLANK_TV2 = ".";
	
	// Physical Constants
	static  final double R_GAS = 8.31451;
	/**
	 * SI values: E0_PRMTVT in F/m, G in N·m²/kg², g in m/s², and PI to five decimals. Any result
	 * computed from them carries their precision.
	 */
	static  final double E0_PRMTVT = 8.9e-12;
	static  final double G = 6.6742e-11;
	static  final double g = 9.8;
	static  final double PI = 3.14159;
	
	/**
	 * Builds the intent action name by appending "FormulaN" to PACKAGE_NAME, whose trailing dot
	 * supplies the separator. For example, 42 gives
	 * "com.calvilio.physicsformulas.Formula42". Numbers with no case, such as 0 to 7, 11 to
	 * 22, 24 to 26 and 100 to 102, all resolve to "...FormulaSolution".
	 */
	public static String caseIntentFilter(int inFormulaDef) {
		// The result starts from PACKAGE_NAME, so every result, the fallback included, is a fully
		// qualified action name.
		String sCaseIntentFilter = PACKAGE_NAME;
		switch (inFormulaDef) {
        	case 8:	sCaseIntentFilter += "Formula8";	break;
        	case 9:	sCaseIntentFilter += "Formula9";	break;
        	case 10: sCaseIntentFilter += "Formula10";	break;
        	case 23: sCaseIntentFilter += "Formula23";	break;
        	case 27: sCaseIntentFilter += "Formula27";	break;
        	case 28: sCaseIntentFilter += "Formula28";	break;
        	case 29: sCaseIntentFilter += "Formula29";	break;
        	case 30: sCaseIntentFilter += "Formula30";	break;
        	case 31: sCaseIntentFilter += "Formula31";	break;
        	case 32: sCaseIntentFilter += "Formula32";	break;
        	case 33: sCaseIntentFilter += "Formula33";	break;
        	case 34: sCaseIntentFilter += "Formula34";	break;
        	case 35: sCaseIntentFilter += "Formula35";	break;
        	case 36: sCaseIntentFilter += "Formula36";	break;
        	case 37: sCaseIntentFilter += "Formula37";	break;
        	case 38: sCaseIntentFilter += "Formula38";	break;
        	case 39: sCaseIntentFilter += "Formula39";	break;
        	case 40: sCaseIntentFilter += "Formula40";	break;
        	case 41: sCaseIntentFilter += "Formula41";	break;
        	case 42: sCaseIntentFilter += "Formula42";	break;
        	case 43: sCaseIntentFilter += "Formula43";	break;
        	case 44: sCaseIntentFilter += "Formula44";	break;
        	case 45: sCaseIntentFilter += "Formula45";	break;
        	case 46: sCaseIntentFilter += "Formula46";	break;
        	case 47: sCaseIntentFilter += "Formula47";	break;
        	case 48: sCaseIntentFilter += "Formula48";	break;
        	case 49: sCaseIntentFilter += "Formula49";	break;
        	case 50: sCaseIntentFilter += "Formula50";	break;
        	case 51: sCaseIntentFilter += "Formula51";	break;
        	case 52: sCaseIntentFilter += "Formula52";	break;
        	case 53: sCaseIntentFilter += "Formula53";	break;
        	case 54: sCaseIntentFilter += "Formula54";	break;
        	case 55: sCaseIntentFilter += "Formula55";	break;
        	case 56: sCaseIntentFilter += "Formula56";	break;
        	case 57: sCaseIntentFilter += "Formula57";	break;
        	case 58: sCaseIntentFilter += "Formula58";	break;
        	case 59: sCaseIntentFilter += "Formula59";	break;
        	case 60: sCaseIntentFilter += "Formula60";	break;
        	case 61: sCaseIntentFilter += "Formula61";	break;
        	case 62: sCaseIntentFilter += "Formula62";	break;
        	case 63: sCaseIntentFilter += "Formula63";	break;
        	case 64: sCaseIntentFilter += "Formula64";	break;
        	case 65: sCaseIntentFilter += "Formula65";	break;
        	case 66: sCaseIntentFilter += "Formula66";	break;
        	case 67: sCaseIntentFilter += "Formula67";	break;
        	case 68: sCaseIntentFilter += "Formula68";	break;
        	case 69: sCaseIntentFilter += "Formula69";	break;
        	case 70: sCaseIntentFilter += "Formula70";	break;
        	case 71: sCaseIntentFilter += "Formula71";	break;
        	case 72: sCaseIntentFilter += "Formula72";	break;
        	case 73: sCaseIntentFilter += "Formula73";	break;
        	case 74: sCaseIntentFilter += "Formula74";	break;
        	case 75: sCaseIntentFilter += "Formula75";	break;
        	case 76: sCaseIntentFilter += "Formula76";	break;
        	case 77: sCaseIntentFilter += "Formula77";	break;
        	case 78: sCaseIntentFilter += "Formula78";	break;
        	case 79: sCaseIntentFilter += "Formula79";	break;
        	case 80: sCaseIntentFilter += "Formula80";	break;
        	case 81: sCaseIntentFilter += "Formula81";	break;
        	case 82: sCaseIntentFilter += "Formula82";	break;
        	case 83: sCaseIntentFilter += "Formula83";	break;
        	case 84: sCaseIntentFilter += "Formula84";	break;
        	case 85: sCaseIntentFilter += "Formula85";	break;
        	case 86: sCaseIntentFilter += "Formula86";	break;
        	case 87: sCaseIntentFilter += "Formula87";	break;
        	case 88: sCaseIntentFilter += "Formula88";	break;
        	case 89: sCaseIntentFilter += "Formula89";	break;
        	case 90: sCaseIntentFilter += "Formula90";	break;
        	case 91: sCaseIntentFilter += "Formula91";	break;
        	case 92: sCaseIntentFilter += "Formula92";	break;
        	case 93: sCaseIntentFilter += "Formula93";	break;
        	case 94: sCaseIntentFilter += "Formula94";	break;
        	case 95: sCaseIntentFilter += "Formula95";	break;
        	case 96: sCaseIntentFilter += "Formula96";	break;
        	case 97: sCaseIntentFilter += "Formula97";	break;
        	case 98: sCaseIntentFilter += "Formula98";	break;
        	case 99: sCaseIntentFilter += "Formula99";	break;
        	case 103: sCaseIntentFilter += "Formula103";	break;
        	case 104: sCaseIntentFilter += "Formula104";	break;
        	case 105: sCaseIntentFilter += "Formula105";	break;
        	case 106: sCaseIntentFilter += "Formula106";	break;
        	case 107: sCaseIntentFilter += "Formula107";	break;
        	case 108: sCaseIntentFilter += "Formula108";	break;
        	case 109: sCaseIntentFilter += "Formula109";	break;
        	case 110: sCaseIntentFilter += "Formula110";	break;
        	case 111: sCaseIntentFilter += "Formula111";	break;
        	case 112: sCaseIntentFilter += "Formula112";	break;
        	case 113: sCaseIntentFilter += "Formula113";	break;
        	case 114: sCaseIntentFilter += "Formula114";	break;
        	case 115: sCaseIntentFilter += "Formula115";	break;
        	case 116: sCaseIntentFilter += "Formula116";	break;
        	case 117: sCaseIntentFilter += "Formula117";	break;
        	case 118: sCaseIntentFilter += "Formula118";	break;
        	case 119: sCaseIntentFilter += "Formula119";	break;
        	case 120: sCaseIntentFilter += "Formula120";	break;
        	case 121: sCaseIntentFilter += "Formula121";	break;
        	case 122: sCaseIntentFilter += "Formula122";	break;
        	case 123: sCaseIntentFilter += "Formula123";	break;
        	case 124: sCaseIntentFilter += "Formula124";	break;
        	case 125: sCaseIntentFilter += "Formula125";	break;
        	case 126: sCaseIntentFilter += "Formula126";	break;
        	case 127: sCaseIntentFilter += "Formula127";	break;
        	case 128: sCaseIntentFilter += "Formula128";	break;
        	case 129: sCaseIntentFilter += "Formula129";	break;
        	case 130: sCaseIntentFilter += "Formula130";	break;
        	case 131: sCaseIntentFilter += "Formula131";	break;
        	default: sCaseIntentFilter += "FormulaSolution";	break;
        }
		return sCaseIntentFilter;
    }
	
	/**
	 * Maps a formula number and a resource type string ("layout", "imageview" or "ei_imageview")
	 * to a generated R id. Only 55 to 84 have their own layout and drawable. For example,
	 * caseResourceId(70, "layout") gives R.layout.formula_70, and caseResourceId(12, "layout")
	 * gives R.layout.formula_solution. A type string that no branch checks leaves iCaseResource at
	 * its initial 0.
	 */
	public static int caseResourceId(int inFormulaDef, String sResourceType) {
		// 0 is never a valid Android resource id, so it is the "nothing found" result for an
		// unmatched type string.
		int iCaseResource = 0;
		switch (inFormulaDef) {
	    	case 55: 
				if (sResourceType == "layout") iCaseResource = R.layout.formula_55;
				else if (sResourceType == "imageview") iCaseResource = R.drawable.formula_55;
				break;
	    	case 56: 
				if (sResourceType == "layout") iCaseResource = R.layout.formula_56;
				else if (sResourceType == "imageview") iCaseResource = R.drawable.formula_56;
				break;
	    	case 57: 
				if (sResourceType == "layout") iCaseResource = R.layout.formula_57;
				else if (sResourceType == "imageview") iCaseResource = R.drawable.formula_57;
				break;
	    	case 58: 
				if (sResourceType == "layout") iCaseResource = R.layout.formula_58;
				else if (sResourceType == "imageview") iCaseResource = R.drawable.formula_58;
				break;
	    	case 59:
				if (sResourceType == "layout") iCaseResource = R.layout.formula_59;
				else if (sResourceType == "imageview") iCaseResource = R.drawable.formula_59;
				break;
	    	case 60:
				if (sResourceType == "layout") iCaseResource = R.layout.formula_60;
				else if (sResourceType == "imageview") iCaseResource = R.drawable.formula_60;
				break;
	    	case 61:
				if (sResourceType == "layout") iCaseResource = R.layout.formula_61;
				else if (sResourceType == "imageview") iCaseResource = R.drawable.formula_61;
				break;
	    	case 62: 
				if (sResourceType == "layout") iCaseResource = R.layout.formula_62;
				else if (sResourceType == "imageview") iCaseResource = R.drawable.formula_62;
				break;
	    	case 63:
				if (sResourceType == "layout") iCaseResource = R.layout.formula_63;
				else if (sResourceType == "imageview") iCaseResource = R.drawable.formula_63;
				break;
	    	case 64:
				if (sResourceType == "layout") iCaseResource = R.layout.formula_64;
				else if (sResourceType == "imageview") iCaseResource = R.drawable.formula_64;
				break;
	    	// Only 65 and 66 also answer "ei_imageview". For any other formula that type falls
	    	// through every branch, so caseResourceId(70, "ei_imageview") returns 0.
	    	case 65: 
				if (sResourceType == "layout") iCaseResource = R.layout.formula_65;
				else if (sResourceType == "imageview") iCaseResource = R.drawable.formula_65;
	    		else if (sResourceType == "ei_imageview") iCaseResource = R.drawable.ei_formula_65;
				break;
	    	case 66: 
				if (sResourceType == "layout") iCaseResource = R.layout.formula_66;
				else if (sResourceType == "imageview") iCaseResource = R.drawable.formula_66;
	    		else if (sResourceType == "ei_imageview") iCaseResource = R.drawable.ei_formula_66;
				break;
	    	case 67:
				if (sResourceType == "layout") iCaseResource = R.layout.formula_67;
				else if (sResourceType == "imageview") iCaseResource = R.drawable.formula_67;
				break;
	    	case 68:
				if (sResourceType == "layout") iCaseResource = R.layout.formula_68;
				else if (sResourceType == "imageview") iCaseResource = R.drawable.formula_68;
				break;
	    	case 69:
				if (sResourceType == "layout") iCaseResource = R.layout.formula_69;
				else if (sResourceType == "imageview") iCaseResource = R.drawable.formula_69;
				break;
	    	case 70:
				if (sResourceType == "layout") iCaseResource = R.layout.formula_70;
				else if (sResourceType == "imageview") iCaseResource = R.drawable.formula_70;
				break;
	    	case 71:
				if (sResourceType == "layout") iCaseResource = R.layout.formula_71;
				else if (sResourceType == "imageview") iCaseResource = R.drawable.formula_71;
				break;
	    	case 72:
				if (sResourceType == "layout") iCaseResource = R.layout.formula_72;
				else if (sResourceType == "imageview") iCaseResource = R.drawable.formula_72;
				break;
	    	case 73:
				if (sResourceType == "layout") iCaseResource = R.layout.formula_73;
				else if (sResourceType == "imageview") iCaseResource = R.drawable.formula_73;
				break;
	    	case 74:
				if (sResourceType == "layout") iCaseResource = R.layout.formula_74;
				else if (sResourceType == "imageview") iCaseResource = R.drawable.formula_74;
				break;
	    	case 75:
				if (sResourceType == "layout") iCaseResource = R.layout.formula_75;
				else if (sResourceType == "imageview") iCaseResource = R.drawable.formula_75;
				break;
	    	case 76:
				if (sResourceType == "layout") iCaseResource = R.layout.formula_76;
				else if (sResourceType == "imageview") iCaseResource = R.drawable.formula_76;
				break;
	    	case 77:
				if (sResourceType == "layout") iCaseResource = R.layout.formula_77;
				else if (sResourceType == "imageview") iCaseResource = R.drawable.formula_77;
				break;
	    	case 78:
				if (sResourceType == "layout") iCaseResource = R.layout.formula_78;
				else if (sResourceType == "imageview") iCaseResource = R.drawable.formula_78;
				break;
	    	case 79:
				if (sResourceType == "layout") iCaseResource = R.layout.formula_79;
				else if (sResourceType == "imageview") iCaseResource = R.drawable.formula_79;
				break;
	    	case 80:
				if (sResourceType == "layout") iCaseResource = R.layout.formula_80;
				else if (sResourceType == "imageview") iCaseResource = R.drawable.formula_80;
				break;
	    	case 81:
				if (sResourceType == "layout") iCaseResource = R.layout.formula_81;
				else if (sResourceType == "imageview") iCaseResource = R.drawable.formula_81;
				break;
			case 82:
				if (sResourceType == "layout") iCaseResource = R.layout.formula_82;
				else if (sResourceType == "imageview") iCaseResource = R.drawable.formula_82;
				break;
			case 83:
				if (sResourceType == "layout") iCaseResource = R.layout.formula_83;
				else if (sResourceType == "imageview") iCaseResource = R.drawable.formula_83;
				break;
			case 84:
				if (sResourceType == "layout") iCaseResource = R.layout.formula_84;
				else if (sResourceType == "imageview") iCaseResource = R.drawable.formula_84;
				break;
			// Numbers outside 55 to 84 share the solution layout and the header drawable. Here
			// "ei_imageview" or any other type also gives 0.
			default: if (sResourceType == "layout") iCaseResource = R.layout.formula_solution;
					 else if (sResourceType == "imageview") iCaseResource = R.drawable.header;
					 break;
	    	}
		
		return iCaseResource;
		
	}
	
	public static int caseSpnPos(int inFormulaDef, String spnUS, int spnPos) {
		int iCaseSpnPos = 0;
		switch (inFormulaDef) {
	    default:	break;
        }
		
		return iCaseSpnPos;
	}
	
	/**
	 * Rounds to precision digits after the decimal point, using one of the int rounding constants
	 * of BigDecimal such as BigDecimal.ROUND_HALF_UP. For example, round(3.14159, 2,
	 * BigDecimal.ROUND_HALF_UP) gives 3.14. A negative precision rounds to the left of the point:
	 * -1 turns 1234.0 into 1230.0.
	 */
	public static double round(double unrounded, int precision, int roundingMode) {
		// new BigDecimal(double) keeps the exact binary value of the argument, not its shortest
		// decimal form. So 2.675, stored as 2.67499999..., rounds HALF_UP at 2 digits to 2.67. NaN
		// or an infinite input makes this constructor throw NumberFormatException.
		BigDecimal bd = new BigDecimal(unrounded);
		BigDecimal rounded = bd.setScale(precision, roundingMode);
		// Converting back gives the nearest double, so the result is still a binary approximation
		// of the rounded decimal.
		return rounded.doubleValue();
	}
	public static TextWatcher txtWatcher() {

		return null;
	}

	/**
	 * Builds, but does not start, an endless leftward slide that moves the view just far enough to
	 * show its right edge within the screen width minus stop pixels. If the view already fits, it
	 * does not move. The caller must attach and start the returned animation.
	 */
	public static Animation scrollText(View textView, float stop)
	{
		final long SCROLL_DURATION = 3 * 1000;

		Animation myAnimation;

		// MeasureSpec value 0 is UNSPECIFIED, so the view reports its natural width, not the width
		// it is clipped to by its parent.
		textView.measure(0, 0);
		Context mContext = textView.getContext();

		float width = textView.getMeasuredWidth();
		// The view's context must be an Activity; any other context type makes this cast throw
		// ClassCastException.
		WindowManager w = ((Activity)mContext).getWindowManager();
		Display d = w.getDefaultDisplay();

		// Full display width in pixels, taken from the default display regardless of where the
		// view sits.
		float screen_width = d.getWidth();
		float fromX = screen_width - stop;

		// Worked case: screen 720, stop 120 gives fromX 600. A text width of 900 gives toX 300,
		// and the view slides 300 px left. A text width of 500 gives toX -100, which the branch
		// below turns into 0, so the view does not move.
		float toX = width - fromX;
		// A negative overflow means everything is visible, so no translation is applied. Otherwise
		// the value is negated because a leftward move is a negative x delta.
		if (toX < 0)
			toX = 0;
		else
			toX = -toX;

		// Deltas are relative to the view's laid-out position: x goes from 0 to toX, and y stays
		// at 0.
		myAnimation = new TranslateAnimation(0, toX, 0, 0);

		// Logs the computed shift under the tag "toX" at debug level.
		Log.d("toX", ""+toX);


		// Each pass takes three seconds.
		myAnimation.setDuration(SCROLL_DURATION);

		// RESTART jumps back to offset 0 after each pass instead of sliding back, and INFINITE
		// repeats until the animation is cancelled or cleared from the view.
		myAnimation.setRepeatMode(TranslateAnimation.RESTART);
		myAnimation.setRepeatCount(TranslateAnimation.INFINITE);



		return myAnimation;
	}
}
