// Stand-in for Minecraft's ground mob navigation (Fabric intermediary names): whether paths may lead
// through doors.
package net.minecraft;

public class class_1409 extends class_1408 {
    private boolean canOpenDoors;

    public class_1409(class_1308 mob, class_1937 world) {
        super(mob, world);
    }

    public void method_70687(boolean canOpenDoors) {
        this.canOpenDoors = canOpenDoors;
    }

    public boolean canOpenDoors() {
        return canOpenDoors;
    }
}
