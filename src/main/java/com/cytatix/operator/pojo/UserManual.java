/*
 * Holds two manual URL strings, zhUrl and enUrl, with no logic.
 */
package com.cytatix.operator.pojo;

public class UserManual {
    public String zhUrl;
    public String enUrl;
}
