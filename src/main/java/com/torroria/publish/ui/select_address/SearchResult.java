/*
 * Empty event, posted after each POI search result that InputTask handles, so that subscribers can
 * refresh.
 */
package com.torroria.publish.ui.select_address;

import cn.torroria.constants.event.BaseEvent;

public class SearchResult extends BaseEvent {
}
