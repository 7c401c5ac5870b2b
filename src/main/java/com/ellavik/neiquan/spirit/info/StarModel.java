package com.ellavik.neiquan.spirit.info;

import java.io.Serializable;

/**
 * An entry of a team member's "userKYCList". Nothing reads its fields.
 */
public class StarModel implements Serializable {
}
