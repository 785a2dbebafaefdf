/*
 * Static helpers that build strings with StringBuilder, inflate views, read values from the
 * PIC_SharedPrefs singleton, add layout rules and do small math. The class keeps no state of its
 * own, and getPrefFlag, fromJsonPref and setTextFromPrefs each call PIC_SharedPrefs.getInstance().
 * The concat and newBuilder methods start a fresh builder on each call. The append methods write
 * into the caller's builder and so change it.
 */
package com.valmenex;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.app.picbucks.Utils.PIC_SharedPrefs;
import com.google.gson.Gson;

/**
 * Shared static helpers for simple string concatenations, view inflation
 * and thin wrappers around preference and SDK calls.
 */
public abstract class CommonHelpers {

    public static boolean getPrefFlag(String key) {
        return PIC_SharedPrefs.getInstance().getBoolean(key);
    }

    /**
     * The parent only supplies the Context; root and attach go straight to inflate, so with attach
     * false the returned view is not yet in any hierarchy.
     */
    public static View inflateView(ViewGroup parent, int layoutRes, ViewGroup root, boolean attach) {
        return LayoutInflater.from(parent.getContext()).inflate(layoutRes, root, attach);
    }

    /**
     * The caller must cast the result to the requested type, and Gson returns null when the stored
     * string is null.
     */
    public static Object fromJsonPref(String key, Gson gson, Class type) {
        return gson.fromJson(PIC_SharedPrefs.getInstance().getString(key), type);
    }

    /**
     * For example, concatInt("Level ", 3) gives "Level 3", while a null base throws because the
     * StringBuilder(String) constructor rejects null.
     */
    public static String concatInt(String base, int suffix) {
        return new StringBuilder(base).append(suffix).toString();
    }

    public static String concatIntText(String prefix, int num, String suffix) {
        return new StringBuilder(prefix).append(num).append(suffix).toString();
    }

    /**
     * For example, ("", 2, "/", 5) gives "2/5".
     */
    public static String concatIntTextInt(String prefix, int a, String mid, int b) {
        return new StringBuilder(prefix).append(a).append(mid).append(b).toString();
    }

    public static String concatTwo(String a, String b) {
        return new StringBuilder(a).append(b).toString();
    }

    public static String concatThree(String a, String b, String c) {
        return new StringBuilder(a).append(b).append(c).toString();
    }

    public static String concatFive(String a, String b, String c, String d, String e) {
        return new StringBuilder(a).append(b).append(c).append(d).append(e).toString();
    }

    /**
     * The builder is shared with the caller, so repeated calls accumulate text and each returned
     * string holds everything appended so far.
     */
    public static String appendIntAndString(StringBuilder sb, int num, String suffix) {
        sb.append(num);
        sb.append(suffix);
        return sb.toString();
    }

    public static String appendLongAndString(StringBuilder sb, long val, String suffix) {
        sb.append(val);
        sb.append(suffix);
        return sb.toString();
    }

    public static String appendTwoStrings(StringBuilder sb, String a, String b) {
        sb.append(a);
        sb.append(b);
        return sb.toString();
    }

    /**
     * The boolean is appended as its word, so (false, ';') adds "false;".
     */
    public static String appendBoolAndChar(StringBuilder sb, boolean flag, char suffix) {
        sb.append(flag);
        sb.append(suffix);
        return sb.toString();
    }

    /**
     * The result is left as a builder so the caller can keep appending before calling toString.
     */
    public static StringBuilder newBuilderIntString(String prefix, int num, String suffix) {
        return new StringBuilder(prefix).append(num).append(suffix);
    }

    public static StringBuilder newBuilderMixed(String prefix, int n1, String mid, int n2, String tail) {
        return new StringBuilder(prefix).append(n1).append(mid).append(n2).append(tail);
    }

    /**
     * This starts from an empty builder, so a null first argument is appended as "null" instead of
     * throwing as the other concat methods do.
     */
    public static StringBuilder newBuilderTwo(String a, String b) {
        return new StringBuilder().append(a).append(b);
    }

    public static void setTextFromPrefs(TextView tv) {
        tv.setText(PIC_SharedPrefs.getInstance().getEarnedPoints());
    }

    /**
     * The anchor id is the hash of the id's suffix, so ("id_title", 3, lp, rule) targets the view
     * whose id equals "title".hashCode().
     */
    public static void addRuleHash(String id, int startIdx, RelativeLayout.LayoutParams lp, int rule) {
        lp.addRule(rule, id.substring(startIdx).hashCode());
    }

    /**
     * The message is prefix followed by n, so ("retry ", 2, tag) logs "retry 2".
     */
    public static void logWarning(String prefix, int n, String tag) {
        Log.w(tag, new StringBuilder(prefix).append(n).toString());
    }

    /**
     * Nothing is returned; the caller reads the result from its own builder.
     */
    public static void appendMixed(StringBuilder sb, int n1, String s, int n2, String s2) {
        sb.append(n1);
        sb.append(s);
        sb.append(n2);
        sb.append(s2);
    }

    public static void placeholder() {
    }

    public static void emptyHook() {
    }

    /**
     * The result stays within offset plus or minus the absolute value of scale, and x = 0 returns
     * exactly offset.
     */
    public static double sinScaleOffset(double x, double scale, double offset) {
        return Math.sin(x) * scale + offset;
    }

    /**
     * Int arithmetic wraps on overflow, so large hashes can turn negative; for example, "a" (hash
     * 97) with seed 3 and mult 2 gives 200.
     */
    public static int hashCombine(String s, int seed, int mult) {
        return (s.hashCode() + seed) * mult;
    }

    public static void noOp() {
    }
}
