/*
 * Holds only an empty package-private class with no members.
 */
package com.ralrotix.sn.cloud.ui.widget;

class PlaceholderWidget {
}
