// Stand-in for NewbieGuide's Controller (com.app.hubert.guide, not served): only the type of a field nothing sets.
package com.app.hubert.guide.core;

public class Controller {
}
