-- Bundled authors and quotes (public-domain translations: George Long's Meditations and
-- Enchiridion, Richard M. Gummere's Moral Letters), and the empty favourites store.
CREATE TABLE authors_table (ID INTEGER PRIMARY KEY, author TEXT NOT NULL, author_id TEXT NOT NULL UNIQUE);
CREATE TABLE quotes_table (ID INTEGER PRIMARY KEY, quote TEXT NOT NULL, author_id TEXT NOT NULL REFERENCES authors_table (author_id));
CREATE TABLE favourites (id TEXT PRIMARY KEY, quote TEXT NOT NULL, author TEXT, date INTEGER NOT NULL);
INSERT INTO authors_table (ID, author, author_id) VALUES
 (1, 'Seneca', 'seneca'),
 (2, 'Marcus Aurelius', 'marcus_aurelius'),
 (3, 'Epictetus', 'epictetus');
INSERT INTO quotes_table (ID, quote, author_id) VALUES
 (1, 'While we are postponing, life speeds by.', 'seneca'),
 (2, 'We are more often frightened than hurt; and we suffer more from imagination than from reality.', 'seneca'),
 (3, 'Nothing, to my way of thinking, is a better proof of a well ordered mind than a man''s ability to stop just where he is and pass some time in his own company.', 'seneca'),
 (4, 'Remember this, that very little is needed to make a happy life.', 'marcus_aurelius'),
 (5, 'No longer talk at all about the kind of man that a good man ought to be, but be such.', 'marcus_aurelius'),
 (6, 'The universe is transformation: life is opinion.', 'marcus_aurelius'),
 (7, 'Men are disturbed not by the things which happen, but by the opinions about the things.', 'epictetus'),
 (8, 'Of things some are in our power, and others are not.', 'epictetus'),
 (9, 'Seek not that the things which happen should happen as you wish; but wish the things which happen to be as they are, and you will have a tranquil flow of life.', 'epictetus');
