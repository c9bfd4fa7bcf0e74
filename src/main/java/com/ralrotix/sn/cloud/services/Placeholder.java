/*
 * Empty package-private class with no members or behavior.
 */
package com.ralrotix.sn.cloud.services;

class Placeholder {
}
