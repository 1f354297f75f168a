/*
 * Orders Map.Entry objects by their Integer values, so values 3 and 7 give a negative result. A
 * null value throws NullPointerException, and a non-Integer value or non-entry argument throws
 * ClassCastException.
 */
package app.text.vkp;

import java.util.Comparator;
import java.util.Map;

/**
 * 比较键值对的值（整数），返回它们的大小顺序。
 * 这是一个自然顺序比较器，用于按值排序。
 */
public final class EntryValueComparator implements Comparator {

    public static final EntryValueComparator INSTANCE = new EntryValueComparator();

    @Override
    public final int compare(Object firstObj, Object secondObj) {
        // 将参数转换为 Map.Entry 类型，因为我们比较的是键值对
        Map.Entry firstEntry = (java.util.Map.Entry) firstObj;
        java.util.Map.Entry secondEntry = (java.util.Map.Entry) secondObj;
        
        // 获取两个键值对的值，并按整数值进行比较
        return ((Integer) firstEntry.getValue()).compareTo((Integer) secondEntry.getValue());
    }
}
