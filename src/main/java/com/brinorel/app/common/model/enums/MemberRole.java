/*
 * Plain enum with two values and no fields or behaviour.
 */
package com.brinorel.app.common.model.enums;

public enum MemberRole {
    Member, Potential
}
