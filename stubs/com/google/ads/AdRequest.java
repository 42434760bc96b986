// Stand-in for the AdMob SDK's ad request, written from this app's calls: it asks for nothing.
package com.google.ads;

public class AdRequest {
}
