// Stand-in for AdBuddiz's error type, not rebuilt: the type only.
package com.purplebrain.adbuddiz.sdk;

public enum AdBuddizError {
}
