package com.cytatix.operator.jsInterface;

/**
 * Posted when a web page asks for the customer/lead list to be refreshed; the leads page re-reads its data.
 */
public final class ClueRefreshEvent {

}
