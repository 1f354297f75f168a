/*
 * Helpers for string building, argument checks, content invocation and match-type names.
 */
package app.util3;

import runtime.Session;
import runtime.UiComposer;

import content.ContentLambda;

public final class TextUtil {

    /**
     * Appends field, then url, defURL and des in that order, mutating sb, and returns its whole
     * text, including anything it already held.
     */
    public static String appendAll(StringBuilder sb,int field, String url , String defURL, String des){
        sb.append(field);
        sb.append(url);
        sb.append(defURL);
        sb.append(des);
        return sb.toString();
    }

    public static StringBuilder startBuilder(String s , int field, String prevState){
        return new StringBuilder(s).append(field).append(prevState);
    }

    /**
     * Throws NullPointerException with message s when i is zero; any other value passes.
     */
    public static void requireNonZero(int i,String s){
        if(i == 0)
            throw new NullPointerException(s);
    }

    /**
     * Runs the lambda with the boxed change flags before marking group i on the composer.
     */
    public static void invokeContent(int $changed, ContentLambda contentLambda, Session session, UiComposer $composer$, int i){
        contentLambda.invoke(session, $composer$, Integer.valueOf($changed));
        $composer$.markGroup(i);
    }

    /**
     * Maps codes 1 to 7 to their names; any other code reaches throw null, which raises
     * NullPointerException.
     */
    public static String matchTypeName(int matchType) {
        switch (matchType) {
            case 1:
                return "UNKNOWN_MATCH_TYPE";
            case 2:
                return "REGEXP";
            case 3:
                return "BEGINS_WITH";
            case 4:
                return "ENDS_WITH";
            case 5:
                return "PARTIAL";
            case 6:
                return "EXACT";
            case 7:
                return "IN_LIST";
            default:
                throw null;
        }
    }

}
