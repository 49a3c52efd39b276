package com.cytatix.operator.jsInterface;

/**
 * Posted when a web page opens the customer list: the main screen is shown again.
 */
public final class MainPageEvent {

}
