// Stand-in for Facebook's share content: the type only, as nothing shares.
package com.facebook.share.model;

public final class ShareLinkContent {
}
