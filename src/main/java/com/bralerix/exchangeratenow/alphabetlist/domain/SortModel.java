/*
 * Serializable holder pairing a display text with its first letter.
 */
package com.bralerix.exchangeratenow.alphabetlist.domain;

import java.io.Serializable;

public class SortModel implements Serializable {
    // 显示名字
    public String info;
    // 命名首字符
    public String fistLetter;
}
