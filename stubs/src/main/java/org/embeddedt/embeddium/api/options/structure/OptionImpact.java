// Stand-in for Embeddium's performance-impact label of an option.
package org.embeddedt.embeddium.api.options.structure;

public enum OptionImpact {
    LOW, MEDIUM, HIGH, VARIES
}
