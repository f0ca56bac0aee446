// Stand-in for Minecraft's world storage.
package net.minecraft.world.level.storage;

public class LevelStorageSource {
    public static class LevelStorageAccess {
        private final String levelId;

        public LevelStorageAccess(String levelId) {
            this.levelId = levelId;
        }

        public String getLevelId() {
            return levelId;
        }
    }
}
