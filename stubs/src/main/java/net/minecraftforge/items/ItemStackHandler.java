// Stand-in for Forge's item stack handler (an inventory); only its type is used here.
package net.minecraftforge.items;

public class ItemStackHandler {
}
