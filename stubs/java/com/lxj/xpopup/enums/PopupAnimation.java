// Stand-in for the XPopup library (com.lxj.xpopup), which Maven Central does not serve: the show
// and dismiss animations the project asks for.
package com.lxj.xpopup.enums;

public enum PopupAnimation {
    ScaleAlphaFromCenter,
    ScrollAlphaFromRight,
    NoAnimation
}
