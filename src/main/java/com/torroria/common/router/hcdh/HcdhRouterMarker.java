/*
 * Empty class with no members, declared in the hcdh router package.
 */
package com.torroria.common.router.hcdh;

public class HcdhRouterMarker {
}
