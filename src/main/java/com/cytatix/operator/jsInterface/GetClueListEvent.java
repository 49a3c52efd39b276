package com.cytatix.operator.jsInterface;

/**
 * Posted when a web page asks for the lead list; the leads screen sends its current request to the page.
 */
public final class GetClueListEvent {

}
